/*
 * Hands out reusable slots from a growable array under the object's lock and keeps a count of
 * slots in use. acquire scans round-robin for a slot that accepts allocate, creating slots and
 * doubling the array as needed, and release frees a slot and resumes the continuations it returns.
 * Subclasses supply the slot and array factories. getSharedFlow lazily exposes the count as a
 * CountFlow, which both methods update outside the lock.
 */
package unnamed;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class SlotPool {
    /**
     * Created by createSlotArray on the first acquire; entries stay null until a scan reaches
     * them.
     */
    public PoolSlot[] slots;
    public int count;
    public int nextIndex;
    public CountFlow sharedFlow;

    public final PoolSlot acquire() {
        PoolSlot slot;
        CountFlow sharedFlow;
        synchronized (this) {
            PoolSlot[] slots = this.slots;
            if (slots == null) {
                slots = createSlotArray();
                this.slots = slots;
            } else if (this.count >= slots.length) {
                // A full array is doubled; length 2 with count 2 becomes length 4 with two null
                // entries.
                slots = Arrays.copyOf(slots, slots.length * 2);
                this.slots = slots;
            }
            // Scan round-robin from the last position until a slot can be taken
            int nextIndex = this.nextIndex;
            do {
                slot = slots[nextIndex];
                if (slot == null) {
                    slot = createSlot();
                    slots[nextIndex] = slot;
                }
                nextIndex++;
                if (nextIndex >= slots.length) {
                    nextIndex = 0;
                }
            } while (!slot.allocate(this));
            this.nextIndex = nextIndex;
            this.count++;
            sharedFlow = this.sharedFlow;
        }
        // The flow is updated after the lock is released.
        if (sharedFlow != null) {
            sharedFlow.increment(1);
        }
        return slot;
    }

    public final void release(PoolSlot slot) {
        CountFlow sharedFlow;
        Continuation[] continuations;
        synchronized (this) {
            int i = this.count - 1;
            this.count = i;
            sharedFlow = this.sharedFlow;
            // When the last slot is released, the next scan starts again at index 0.
            if (i == 0) {
                this.nextIndex = 0;
            }
            continuations = slot.free(this);
        }
        // Continuations returned by free are resumed outside the lock, and null entries are
        // skipped.
        for (Continuation continuation : continuations) {
            if (continuation != null) {
                // A successful Result of Unit is passed as the bare value
                continuation.resumeWith(Unit.INSTANCE);
            }
        }
        if (sharedFlow != null) {
            sharedFlow.increment(-1);
        }
    }

    public final CountFlow getSharedFlow() {
        CountFlow sharedFlow;
        synchronized (this) {
            sharedFlow = this.sharedFlow;
            if (sharedFlow == null) {
                sharedFlow = new CountFlow(1, Integer.MAX_VALUE, OverflowPolicy.DROP_OLDEST);
                // Starts from the current count, so the later increments from acquire and release
                // keep it in step.
                sharedFlow.setInitial(this.count);
                this.sharedFlow = sharedFlow;
            }
        }
        return sharedFlow;
    }

    public abstract PoolSlot createSlot();

    public abstract PoolSlot[] createSlotArray();
}
