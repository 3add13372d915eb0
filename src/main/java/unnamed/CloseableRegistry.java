/*
 * Keeps AutoCloseable resources by key in a holder and closes them all when cleared. Adding under
 * an existing key closes the resource it replaces. Adding after clearing closes the new resource
 * at once. closeAll closes the keyed and extra resources under the holder's lock, then calls the
 * onCleared hook.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;

public abstract class CloseableRegistry {
    public final CloseableHolder closeables = new CloseableHolder();

    public final void addCloseable(String key, AutoCloseable autoCloseable) {
        CloseableHolder holder = this.closeables;
        if (holder != null) {
            // Once closeAll has run, new resources are closed immediately instead of being stored.
            if (holder.isCleared) {
                CloseableHolder.closeResource(autoCloseable);
                return;
            }
            AutoCloseable previous = null;
            synchronized (holder.lock) {
                previous = (AutoCloseable) holder.closeablesByKey.put(key, autoCloseable);
            }
            // The replaced resource under the same key is closed outside the lock, so only the
            // newest one stays registered.
            CloseableHolder.closeResource(previous);
        }
    }

    public final void closeAll() {
        CloseableHolder holder = this.closeables;
        // The cleared flag is set before the lock is taken, so a second call skips the closing,
        // yet onCleared still runs on every call.
        if (holder != null && !holder.isCleared) {
            holder.isCleared = true;
            synchronized (holder.lock) {
                for (AutoCloseable closeable : (Collection<AutoCloseable>) holder.closeablesByKey.values()) {
                    CloseableHolder.closeResource(closeable);
                }
                Iterator it = holder.extraCloseables.iterator();
                while (it.hasNext()) {
                    CloseableHolder.closeResource((AutoCloseable) it.next());
                }
                // Only the extra list is emptied; keyed entries stay in the map after being
                // closed, so getCloseable can still return them.
                holder.extraCloseables.clear();
                Unit unit = Unit.INSTANCE;
            }
        }
        onCleared();
    }

    public final AutoCloseable getCloseable(String key) {
        AutoCloseable autoCloseable;
        CloseableHolder holder = this.closeables;
        if (holder == null) {
            return null;
        }
        synchronized (holder.lock) {
            autoCloseable = (AutoCloseable) holder.closeablesByKey.get(key);
        }
        return autoCloseable;
    }

    /**
     * Hook for subclasses, run at the end of every closeAll call; it does nothing by default.
     */
    public void onCleared() {
    }
}
