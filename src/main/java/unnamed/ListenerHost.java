/*
 * Contract for a binding owner that can be given a listener.
 */
package unnamed;

public interface ListenerHost extends BindingOwner {
    void setListener(HostListener listener);
}
