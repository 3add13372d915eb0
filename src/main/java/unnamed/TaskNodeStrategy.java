/*
 * Slot a collector holds in a TaskNode pool, where only a negative claimedValue counts as free.
 * tryAcquire claims the pool's nextIndex and lowers minCollectorIndex to it if it is smaller;
 * takeWaiters frees the slot and returns the continuations that updateCollectorIndex yields for
 * the released index.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class TaskNodeStrategy
extends PoolSlot {
    public long claimedValue;
    public ContinuationHolder waiter;

    @Override
    public final boolean tryAcquire(SlotPool slotPool) {
        TaskNode taskNode = (TaskNode)slotPool;
        long l = this.claimedValue;
        if (l >= 0L) return false;
        l = taskNode.nextIndex;
        if (l < taskNode.minCollectorIndex) {
            taskNode.minCollectorIndex = l;
        }
        this.claimedValue = l;
        return true;
    }

    @Override
    public final Continuation[] takeWaiters(SlotPool slotPool) {
        TaskNode taskNode = (TaskNode)slotPool;
        long l = this.claimedValue;
        this.claimedValue = -1L;
        this.waiter = null;
        return taskNode.updateCollectorIndex(l);
    }
}
