/*
 * Hands every event passed to setListener to delegate.onEvent, so delegate must already be set.
 */
package unnamed;

public final class ActionForwarder extends BaseNode implements ListenerHost {
    public ListenerDelegate delegate;

    @Override
    public final void setListener(ListenerEvent event) {
        this.delegate.onEvent.invoke(event);
    }
}
