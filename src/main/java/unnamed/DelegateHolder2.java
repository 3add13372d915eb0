/*
 * Immutable holder for one ControllerAdapter, fixed at construction.
 */
package unnamed;

public final class DelegateHolder2 {
    public final ControllerAdapter delegate;

    public DelegateHolder2(ControllerAdapter delegate) {
        this.delegate = delegate;
    }
}
