/*
 * Room invalidation observer that forwards invalidated table names to a multi-instance
 * invalidation service. Nothing is sent when the tracker's AtomicBoolean is set or when the
 * service is null.
 */
package unnamed;

import android.os.RemoteException;

import androidx.room.IMultiInstanceInvalidationService;
import androidx.room.InvalidationTracker;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TableObserver extends InvalidationTracker.Observer {
    public final ShadowRenderer tracker;

    public TableObserver(final ShadowRenderer tracker, final String[] tables) {
        super(tables);
        this.tracker = tracker;
    }

    @Override
    public final void onInvalidated(final Set tables) {
        ShadowRenderer tracker = this.tracker;
        if (!((AtomicBoolean) tracker.outerMediumFilter).get()) {
            try {
                final IMultiInstanceInvalidationService service = (IMultiInstanceInvalidationService) tracker.outerSmallFilter;
                if (service != null) {
                    // The AIDL call takes a String[] of table names, and tracker.blurRadius is
                    // passed as the client id.
                    final String[] stringTables = (String[]) tables.toArray(new String[0]);
                    service.broadcastInvalidation(tracker.blurRadius, stringTables);
                }
            } catch (final RemoteException ignored) {
            }
        }
    }
}
