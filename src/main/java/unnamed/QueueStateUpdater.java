/*
 * Updates a PendingResult's fields while holding its lock. Each check method replaces the
 * listeners, value or waiters field only if it still holds the expected reference, and reports
 * whether it did. The two ThreadNode setters assign their fields directly, with no lock.
 */
package unnamed;

// Compare-and-set operations implemented with synchronized blocks.
public final class QueueStateUpdater extends CommonUtils2 {
    @Override
    public final void onStateChanged(ThreadNode node, ThreadNode next) {
        node.next = next;
    }

    @Override
    public final void onStateError(ThreadNode node, Thread thread) {
        node.thread = thread;
    }

    @Override
    public final boolean onPolicyCheck(PendingResult result, ListenerNode expected, ListenerNode update) {
        synchronized (result) {
            // The comparison uses reference identity, so an equal but distinct object fails the
            // check and leaves the field unchanged.
            if (result.listeners != expected) {
                return false;
            }
            result.listeners = update;
            return true;
        }
    }

    @Override
    public final boolean onValueCheck(PendingResult result, Object expected, Object update) {
        synchronized (result) {
            if (result.value != expected) {
                return false;
            }
            result.value = update;
            return true;
        }
    }

    @Override
    public final boolean onPairCheck(PendingResult result, ThreadNode expected, ThreadNode update) {
        synchronized (result) {
            if (result.waiters != expected) {
                return false;
            }
            result.waiters = update;
            return true;
        }
    }
}
