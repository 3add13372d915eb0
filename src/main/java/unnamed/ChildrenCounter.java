/*
 * Keeps a fixed array of child nodes and a volatile countdown that starts at the array length and
 * is changed atomically through the static updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ChildrenCounter {
    /**
     * The updater finds its field by name, so renaming notCompletedCount$volatile makes class
     * initialization throw.
     */
    public static final AtomicIntegerFieldUpdater NOT_COMPLETED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ChildrenCounter.class, "notCompletedCount$volatile");
    public final ChildNode[] children;
    private volatile int notCompletedCount$volatile;

    public ChildrenCounter(ChildNode[] children) {
        this.children = children;
        this.notCompletedCount$volatile = children.length;
    }
}
