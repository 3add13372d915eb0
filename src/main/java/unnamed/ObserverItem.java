/*
 * Joins its controller's observer collection when attached and leaves it when detached;
 * observerController must be set before attachment.
 */
package unnamed;

public final class ObserverItem extends AttachableNode implements ItemObserver {

    public ObserverController observerController;

    @Override
    public final void onAttached() {
        observerController.observers.add(this);
    }

    @Override
    public final void onDetached() {
        observerController.observers.remove(this);
    }
}
