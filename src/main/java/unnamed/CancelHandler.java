/*
 * Reacts to a cancellation according to mode. Mode 1 passes the throwable to a Function1, and mode
 * 0 disposes a DisposeHandle. Every other mode resumes an AwaitContinuation with the owning job's
 * final state.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class CancelHandler extends CompletionNode
{
	public final int mode;
	public final Object handle;
	
	public CancelHandler(final Object handle, final int mode)
	{
		this.mode = mode;
		this.handle = handle;
	}
	
	@Override
	public final boolean isCancellable()
	{
		// Every mode returns false, whether it is listed or not.
		switch(this.mode)
		{
			case 1:
				return false;
			case 2:
				return false;
		}
		return false;
	}
	
	@Override
	public final void onCancel(final Throwable throwable)
	{
		final int mode = this.mode;
		final Object handle = this.handle;
		switch(mode)
		{
			case 1:
				((Function1) handle).invoke(throwable);
				break;
			default:
			{
				final CoroutineJob job = this.getJob();
				final Object state = CoroutineJob.STATE.get(job);
				final ResumableContinuation continuation = (AwaitContinuation) handle;
				// A CompletedWithError state resumes the continuation with a failure built from
				// its cause. Any other state is unboxed and delivered as a success value.
				if(state instanceof CompletedWithError)
				{
					continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(((CompletedWithError) state).cause)));
				}
				else
				{
					continuation.resumeWith(Result.constructor_impl(StateUtils.unboxState(state)));
				}
				break;
			}
			case 0:
				((DisposeHandle) handle).dispose();
		}
	}
}
