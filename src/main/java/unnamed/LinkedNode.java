/*
 * Base node of a concurrent doubly linked list whose next and prev links change without locks,
 * through field updaters. A next link holding the CLOSED marker reads as null and marks the tail.
 * remove splices the nearest live predecessor to the nearest live successor and skips whole runs
 * of removed nodes. Subclasses decide what counts as removed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LinkedNode {
    /**
     * The updaters find the volatile fields by name, so renaming a field makes newUpdater throw
     * when the class loads.
     */
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_next$volatile");
    private volatile Object _next$volatile;
    public static final AtomicReferenceFieldUpdater PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_prev$volatile");
    private volatile Object _prev$volatile;

    public LinkedNode(SegmentNode prev) {
        this._prev$volatile = prev;
    }

    /**
     * After this call, remove sees no predecessor from this node and leaves the successor's prev
     * as it finds it.
     */
    public final void clearPrev() {
        PREV_UPDATER.set(this, null);
    }

    public abstract boolean isRemoved();

    public final LinkedNode getNext() {
        Object obj = NEXT_UPDATER.get(this);
        if (obj == LinkedNodeMarkers.CLOSED) {
            return null;
        }
        return (LinkedNode) obj;
    }

    public final void remove() {
        // A node whose next is null or CLOSED is the tail and is never unlinked, so there is
        // always a node to splice onto.
        if (getNext() == null) {
            return;
        }
        retry:
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = PREV_UPDATER;
            LinkedNode linkedNode;
            // Find the closest previous node that is still alive.
            for (linkedNode = (LinkedNode) atomicReferenceFieldUpdater.get(this); linkedNode != null && linkedNode.isRemoved(); linkedNode = (LinkedNode) atomicReferenceFieldUpdater.get(linkedNode)) {
            }
            // Find the closest next node that is alive, or the tail.
            LinkedNode next = getNext();
            LinkedNode next2;
            // The forward walk stops at the tail even when the tail itself is removed, since
            // nothing lies beyond it.
            for (; next.isRemoved(); next = next2) {
                next2 = next.getNext();
                if (next2 == null) {
                    break;
                }
            }
            while (true) {
                Object obj = atomicReferenceFieldUpdater.get(next);
                // A successor whose prev is already null keeps null; otherwise its prev skips past
                // the removed run to linkedNode.
                LinkedNode newPrev = obj == null ? null : linkedNode;
                // A failed CAS is retried with the same expected value only while the field still
                // holds it. Otherwise the outer loop rereads prev and tries again.
                do {
                    if (atomicReferenceFieldUpdater.compareAndSet(next, obj, newPrev)) {
                        if (linkedNode != null) {
                            NEXT_UPDATER.set(linkedNode, next);
                        }
                        // If either endpoint was removed while the splice ran, the whole unlink
                        // restarts, so no live node is left pointing at a removed one.
                        if (next.isRemoved() && next.getNext() != null || linkedNode != null && linkedNode.isRemoved()) {
                            continue retry;
                        }
                        return;
                    }
                } while (atomicReferenceFieldUpdater.get(next) == obj);
            }
        }
    }
}
