/*
 * Completes a delegate future once, with either a value or an exception, then drops its tag,
 * completer and future. A failed completion keeps them. finalize covers an object dropped while
 * the delegate is still unfinished: it fails the delegate with a message naming the tag, and if
 * neither setter ever ran it sets the secondary future to null.
 */
package unnamed;

public final class DeferredCompleter
{
	public Object tag;
	public WeakCallbackFuture completer;
	public SettableResult future;
	public boolean completed;
	
	public final void set(final Object value)
	{
		// completed is set even when no completer is held, which stops finalize from setting the
		// future.
		this.completed = true;
		final WeakCallbackFuture completer = this.completer;
		if(completer != null)
		{
			final DelegateFuture delegate = completer.delegate;
			// null is swapped for the NULL sentinel because the CAS treats null as "not yet set";
			// the CAS only succeeds when no value was set before.
			final Object newValue = value == null ? AbstractFutureImpl.NULL : value;
			if(AbstractFutureImpl.ATOMIC_HELPER.casValue(delegate, null, newValue))
			{
				AbstractFutureImpl.releaseWaiters(delegate);
				this.tag = null;
				this.completer = null;
				this.future = null;
			}
		}
	}
	
	public final void setException(final Throwable throwable)
	{
		this.completed = true;
		final WeakCallbackFuture completer = this.completer;
		if(completer != null && completer.delegate.completeExceptionally(throwable))
		{
			this.tag = null;
			this.completer = null;
			this.future = null;
		}
	}
	
	@Override
	public final void finalize()
	{
		final WeakCallbackFuture completer = this.completer;
		if(completer != null)
		{
			final AbstractFutureImpl delegate = completer.delegate;
			if(!delegate.isDone())
			{
				delegate.completeExceptionally(new SyntheticException("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.tag, 1));
			}
		}
		if(!this.completed)
		{
			final SettableResult future = this.future;
			if(future != null) future.set(null);
		}
	}
}
