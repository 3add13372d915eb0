/*
 * Coordinates a thumbnail image request and a full image request behind one Request, keeping one
 * status code for each under a shared lock object. currentStatus follows the full request and
 * previousStatus the thumbnail; the query methods read 1 as running, 3 as cleared and 4 as
 * complete, and pause writes 2. begin starts the thumbnail and then the full request, clear resets
 * both, and the can- checks let the full request's status limit what the thumbnail may do. Both
 * request fields must be assigned before begin, clear, pause or isAnyResourceSet is called,
 * because those calls use them without a null check.
 */
package unnamed;

public final class ThumbnailRequestCoordinator implements Request {

    public volatile ImageRequest fullRequest;
    public volatile ImageRequest thumbRequest;
    public boolean isRestarting;
    /**
     * Both statuses start at 3, the cleared value, so a new coordinator reports isCleared as true.
     */
    public int currentStatus = 3;
    public int previousStatus = 3;
    public final Object lock;

    public ThumbnailRequestCoordinator(Object lock) {
        this.lock = lock;
    }

    @Override
    public final void begin() {
        synchronized (this.lock) {
            this.isRestarting = true;

            try {
                // The thumbnail starts unless the full image is already complete or the thumbnail
                // is already running.
                if (this.currentStatus != 4 && this.previousStatus != 1) {
                    this.previousStatus = 1;
                    this.thumbRequest.begin();
                }

                if (this.isRestarting && this.currentStatus != 1) {
                    this.currentStatus = 1;
                    // The full request is begun whenever it is not running, including when its
                    // status is already 4.
                    this.fullRequest.begin();
                }
            } finally {
                // The finally block resets the flag even if a child's begin throws.
                this.isRestarting = false;
            }

        }
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.isRestarting = false;
            // Both statuses are reset before the children are cleared, so the coordinator already
            // reads as cleared while those calls run.
            this.currentStatus = 3;
            this.previousStatus = 3;
            this.thumbRequest.clear();
            this.fullRequest.clear();
        }
    }

    @Override
    public final void pause() {
        synchronized (this.lock) {
            // Each child is paused only if ViewUtils2.isFinalState says its status is not final.
            if (!ViewUtils2.isFinalState(this.previousStatus)) {
                this.previousStatus = 2;
                this.thumbRequest.pause();
            }

            if (!ViewUtils2.isFinalState(this.currentStatus)) {
                this.currentStatus = 2;
                this.fullRequest.pause();
            }

        }
    }

    @Override
    public final boolean isRunning() {
        synchronized (this.lock) {
            return this.currentStatus == 1;
        }
    }

    @Override
    public final boolean isCleared() {
        synchronized (this.lock) {
            return this.currentStatus == 3;
        }
    }

    @Override
    public final boolean isComplete() {
        synchronized (this.lock) {
            return this.currentStatus == 4;
        }
    }

    @Override
    public final boolean isEquivalentTo(Request other) {
        // Equivalence ignores status and compares each pair of children, treating two null
        // children as equal.
        if (other instanceof ThumbnailRequestCoordinator) {
            ThumbnailRequestCoordinator that = (ThumbnailRequestCoordinator) other;

            if ((fullRequest == null ? that.fullRequest == null : fullRequest.isEquivalentTo(that.fullRequest))
                    && (thumbRequest == null ? that.thumbRequest == null : thumbRequest.isEquivalentTo(that.thumbRequest))) {
                return true;
            }
        }

        return false;
    }

    public final boolean canSetImage(Request request) {
        boolean result;
        synchronized (this.lock) {
            // The full request may set an image unless it is paused; the thumbnail may set one
            // until the full request is complete.
            result = request.equals(this.fullRequest) ? this.currentStatus != 2 : this.currentStatus != 4;
        }
        return result;
    }

    public final boolean canNotifyStatusChanged(Request request) {
        boolean result;
        synchronized (this.lock) {
            // Status changes from the full request always pass; those from the thumbnail pass only
            // until the full request completes.
            result = request.equals(fullRequest) || currentStatus != 4;
        }
        return result;
    }

    public final boolean canNotifyCleared(Request request) {
        boolean result;
        synchronized (this.lock) {
            // Only the full request may report clearing, and only while neither child has a
            // resource set.
            result = request.equals(fullRequest) && !isAnyResourceSet();
        }
        return result;
    }

    public final void onRequestSuccess(Request request) {
        synchronized (this.lock) {
            // Full success records 4; thumbnail success records 5 in previousStatus, so a later
            // begin that comes before the full request completes starts the thumbnail again.
            if (request.equals(fullRequest)) {
                currentStatus = 4;
                return;
            }
            previousStatus = 5;
        }
    }

    public final boolean isAnyResourceSet() {
        boolean result;
        synchronized (this.lock) {
            // Asks the thumbnail first and asks the full request only if the thumbnail has no
            // resource.
            result = thumbRequest.isAnyResourceSet() || fullRequest.isAnyResourceSet();
        }
        return result;
    }

    public final ThumbnailRequestCoordinator getRoot() {
        synchronized (lock) {
            // The coordinator acts as its own root.
            return this;
        }
    }
}
