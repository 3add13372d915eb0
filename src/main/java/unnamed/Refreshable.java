/*
 * Binding owner that can be told to reload its content through refresh.
 */
package unnamed;

public interface Refreshable extends BindingOwner {
    void refresh();
}
