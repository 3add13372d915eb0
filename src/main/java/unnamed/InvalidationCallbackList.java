/*
 * RemoteCallbackList that, when a registered callback's process dies, drops the cookie it was
 * registered with from the invalidation service's b.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService invalidationService;

    public InvalidationCallbackList(MultiInstanceInvalidationService multiInstanceInvalidationService) {
        this.invalidationService = multiInstanceInvalidationService;
    }

    @Override // android.os.RemoteCallbackList
    public final void onCallbackDied(IInterface callback, Object cookie) {
        // The cookie must be the Integer given at registration; any other type fails this cast.
        this.invalidationService.b.remove((Integer) cookie);
    }
}
