/*
 * Implements the HctFactory operations with five reflective field updaters passed in by the
 * caller. Two of them write the next and thread links of a ThreadNode with lazySet. The other
 * three compare-and-swap the child, item and head slots of an IconCache. Each swap reports whether
 * it changed the slot, and compares by reference identity with the expected value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicHelper extends HctFactory {
    /**
     * Updates the ListenerNode slot of an IconCache in onPolicyCheck. The two writes are ordered
     * stores that need not be seen by other threads at once.
     */
    public final AtomicReferenceFieldUpdater childUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater itemUpdater;

    public AtomicHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater headUpdater, AtomicReferenceFieldUpdater childUpdater, AtomicReferenceFieldUpdater itemUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.headUpdater = headUpdater;
        this.childUpdater = childUpdater;
        this.itemUpdater = itemUpdater;
    }

    @Override // unnamed.HctFactory
    public final void onStateChanged(ThreadNode node, ThreadNode next) {
        // lazySet stores the link without a full volatile write, so readers may see the old next
        // node for a short time.
        nextUpdater.lazySet(node, next);
    }

    @Override // unnamed.HctFactory
    public final void onStateError(ThreadNode node, Thread thread) {
        threadUpdater.lazySet(node, thread);
    }

    @Override // unnamed.HctFactory
    public final boolean onPolicyCheck(IconCache adaptiveIconDrawable, ListenerNode expect, ListenerNode update) {
        // Retries only while the slot still holds expect. It returns false as soon as another
        // thread has put a different reference there, and true once the swap succeeds.
        while (!this.childUpdater.compareAndSet(adaptiveIconDrawable, expect, update)) {
            if (this.childUpdater.get(adaptiveIconDrawable) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override // unnamed.HctFactory
    public final boolean onValueCheck(IconCache adaptiveIconDrawable, Object expect, Object update) {
        // Same retry rule as onPolicyCheck, applied to the item slot through itemUpdater.
        while (!this.itemUpdater.compareAndSet(adaptiveIconDrawable, expect, update)) {
            if (this.itemUpdater.get(adaptiveIconDrawable) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override // unnamed.HctFactory
    public final boolean onPairCheck(IconCache adaptiveIconDrawable, ThreadNode expect, ThreadNode update) {
        // Same retry rule, applied to the head slot, which holds a ThreadNode.
        while (!this.headUpdater.compareAndSet(adaptiveIconDrawable, expect, update)) {
            if (this.headUpdater.get(adaptiveIconDrawable) != expect) {
                return false;
            }
        }
        return true;
    }
}
