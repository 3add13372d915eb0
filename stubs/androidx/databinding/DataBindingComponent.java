// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served by the
// registry): the app declares no binding adapters that need a component, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
