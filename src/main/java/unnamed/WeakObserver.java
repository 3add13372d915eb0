/*
 * Holds a TrackedObserver through a weak reference, so registering it with a TrackerWrapper does
 * not keep it reachable. The observed tables are copied from the wrapped observer once, at
 * construction.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.Set;

// Forwards invalidations to an observer while it is still reachable and unregisters itself once it is collected.
public final class WeakObserver extends InvalidationObserver {
    public final TrackerWrapper tracker;
    public final WeakReference observerRef;

    public WeakObserver(TrackerWrapper invalidationTracker, TrackedObserver trackedObserver) {
        // requireNonNull fails at once on a null observer, before its tables are read.
        super(Objects.requireNonNull(trackedObserver).tables);
        this.tracker = invalidationTracker;
        this.observerRef = new WeakReference<>(trackedObserver);
    }

    @Override
    public final void onInvalidated(Set set) {
        Objects.requireNonNull(set);
        InvalidationObserver invalidationObserver = (InvalidationObserver) this.observerRef.get();
        if (invalidationObserver == null) {
            // Once the observer has been collected, the next invalidation removes this wrapper,
            // and that notification goes to no one.
            this.tracker.removeObserver(this);
        } else {
            invalidationObserver.onInvalidated(set);
        }
    }
}
