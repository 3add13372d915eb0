/*
 * An AbstractJob that passes each exception, with its coroutine context, to
 * CoroutineExceptions.handleCoroutineException and always reports it handled.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class ExceptionHandlingJob extends AbstractJob
{
	@Override
	public final boolean handleException(final Throwable t) {
		CoroutineExceptions.handleCoroutineException(this.context, t);
		return true;
	}
	
	public ExceptionHandlingJob(final CoroutineContext coroutineContext, final boolean b) {
		super(coroutineContext, b);
	}
	
}
