/*
 * Final subclass of the AndroidX fragment class x that adds no members.
 */
package unnamed;

public final class CoreFragment extends androidx.fragment.app.x {
}
