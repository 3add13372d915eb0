/*
 * Extends BindingOwner with binding a DelegatingDrawScope and a change notification.
 */
package unnamed;

public interface ListenerCallback extends BindingOwner {
	void bindCallback(DelegatingDrawScope o);

	void notifyChanged();
}
