/*
 * Walks a SafeIterableMap's entries forward, starting at the map's start entry and then following
 * each entry's next link. When the current entry is removed, onEntryRemoved moves the cursor back
 * to its prev, so the next call to next() continues from that entry's next link.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends SafeIterator implements Iterator {

    public SafeIterableMapEntry current;
    public final SafeIterableMap head;

    /**
     * True before the first next(). It becomes true again after the first entry is removed, so
     * that next() restarts at the map's start.
     */
    public boolean isFirst;

    public NodeIterator(SafeIterableMap head) {
        this.head = head;
        this.isFirst = true;
    }

    /**
     * Only reacts when the removed entry is the one last returned; removing any other entry leaves
     * the cursor unchanged.
     */
    @Override
    public final void onEntryRemoved(SafeIterableMapEntry entry) {
        SafeIterableMapEntry current = this.current;
        if (entry == current) {
            current = this.current.prev;
            this.current = current;
            this.isFirst = current == null;
        }
    }

    /**
     * The first call looks at the map's start; later calls look at the current entry's next link.
     */
    @Override
    public final boolean hasNext() {
        if (!this.isFirst) {
            SafeIterableMapEntry current = this.current;
            if (current == null || current.next == null) {
                return false;
            }
        } else if (this.head.start == null) {
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        // Returns null if the walk had already ended, so callers should check hasNext first.
        SafeIterableMapEntry current = null;
        if (this.isFirst) {
            this.isFirst = false;
            current = this.head.start;
        } else {
            SafeIterableMapEntry current2 = this.current;
            if (current2 != null) {
                current = current2.next;
            }
        }
        this.current = current;
        return current;
    }
}
