/*
 * Gets the MonotonicFrameClock element from a coroutine context and calls
 * ApiCompat2.throwIllegalState with guidance when the context has none.
 */
package unnamed;

import androidx.compose.runtime.MonotonicFrameClock;

import kotlin.coroutines.CoroutineContext;

public abstract class FrameClockUtils
{

	public static final MonotonicFrameClock findFrameClock(CoroutineContext coroutineContext)
	{
		MonotonicFrameClock frameClock = (MonotonicFrameClock) coroutineContext.get(MonotonicFrameClock.Key);
		if (frameClock != null)
		{
			return frameClock;
		}
		ApiCompat2.throwIllegalState("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
		// Reached only if throwIllegalState returns normally, in which case callers get null.
		return null;
	}
}
