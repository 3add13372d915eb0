/*
 * Merges a nested snapshot's changes back into the parent snapshot it was created from.
 * Construction tells the parent a child exists, and tryMerge or complete later tells it the child
 * is gone, at most once. tryMerge works out optimistic merges outside the lock. Then, under
 * Snapshots.lock, it applies the changes, hands the modified record to the parent and moves this
 * snapshot's ids and pinned values into the parent's bookkeeping.
 */
package unnamed

import java.util.HashMap

public class ChildNode(
    snapshotId: Int,
    invalid: IdSet,
    readObserver: Function1<*, *>?,
    writeObserver: Function1<*, *>?,
    @JvmField val parent: ParentSnapshot
) :
    ParentSnapshot(
        snapshotId,
        invalid,
        readObserver,
        writeObserver
    ) {
    /**
     * Set before the first onChildDisposed call, so tryMerge and complete together notify the
     * parent only once.
     */
    @JvmField
    var parentNotified: Boolean = false

    init {
        parent.onChildCreated()
    }

    override fun tryMerge(): MergeResult {
        val parent = parent

        // With the parent already applied or disposed, returns success without merging, marking
        // applied or notifying the parent.
        if (parent.applied || parent.disposed) {
            return SnapshotSuccess()
        }

        val record = this.record
        val snapshotId = this.id
        // Optimistic merges are computed before taking the lock; with no record there is nothing
        // to merge.
        val modified: HashMap<*, *>? = if (record != null) {
            Snapshots.optimisticMerges(parent, this, parent.invalidSet())
        } else {
            null
        }

        synchronized(Snapshots.lock) {
            Snapshots.validateOpen(this)
            if (record != null && record.size != 0) {
                val mergeResult = applyChanges(
                    parent.currentId(),
                    modified,
                    parent.invalidSet()
                )

                // A failed merge returns early, leaving applied false and the parent not notified.
                if (mergeResult != MergeSuccess.value) {
                    return mergeResult
                }

                val parentRecord = parent.currentModified()
                if (parentRecord != null) {
                    parentRecord.addAll(record)
                } else {
                    // The parent takes over this record, so the child drops its own reference
                    // instead of sharing it.
                    parent.replaceModified(record)
                    this.record = null
                }
            } else {
                closeAndRelease()
            }

            if (parent.currentId() < snapshotId) {
                parent.advance()
            }

            // Clears this snapshot's id and all of its own ids from the parent's invalid set, so
            // the parent no longer treats them as invalid.
            parent.setInvalidSet(
                parent.invalidSet()
                    .clear(snapshotId)
                    .andNot(ownIds)
            )

            parent.recordPrevious(snapshotId)

            val pinned = this.pinnedSnapshot
            // Reset to -1 before the hand-over, so the pinned value passes to the parent only
            // once.
            this.pinnedSnapshot = -1
            if (pinned >= 0) {
                parent.previousPinned = parent.previousPinned + pinned
            }

            parent.recordPreviousIds(ownIds)

            val ownPinned = this.previousPinned
            if (ownPinned.isNotEmpty()) {
                val parentPinned = parent.previousPinned
                parent.previousPinned = if (parentPinned.isNotEmpty()) parentPinned + ownPinned else ownPinned
            }
        }

        applied = true

        if (!parentNotified) {
            parentNotified = true
            parent.onChildDisposed()
        }

        return MergeSuccess.value
    }

    public override fun complete() {
        if (disposed) {
            return
        }

        super.complete()

        if (!parentNotified) {
            parentNotified = true
            parent.onChildDisposed()
        }
    }
}
