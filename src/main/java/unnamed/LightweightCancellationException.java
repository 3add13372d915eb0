/*
 * CancellationException that skips stack capture: fillInStackTrace stores an empty trace instead
 * of walking the stack.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class LightweightCancellationException extends CancellationException
{

	public LightweightCancellationException(String message)
	{
		super(message);
	}

	@Override
	public Throwable fillInStackTrace()
	{
		// Not calling super means no frames are recorded, so getStackTrace returns an empty array.
		setStackTrace(new StackTraceElement[0]);
		return this;
	}
}
