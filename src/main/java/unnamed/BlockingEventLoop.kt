/*
 * Job tied to a coroutine context whose unparkWaiter ignores its argument and unparks the one
 * thread it was built for, unless that thread is the caller.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class BlockingEventLoop(
    context: CoroutineContext,
    val blockedThread: Thread,
    val continuationState: ContinuationState
) : AbstractJob(context, true) {
    override fun unparkWaiter(waiter: Any?) {
        // Wake the blocked thread when called from another thread.
        if (Thread.currentThread() != blockedThread) {
            LockSupport.unpark(blockedThread)
        }
    }
}
