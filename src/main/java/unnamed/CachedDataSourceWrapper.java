/*
 * Delegates duration and state to the wrapped DataSource and builds its cache view lazily on first
 * request. That view layers a buffered cache over a forwarding cache, which receives both this
 * wrapper and the source's own cache. The source field must be set before any call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class CachedDataSourceWrapper extends DataSource {
    /**
     * A static handler bound to the main looper, shared by every instance.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public String key;
    public ProgressListener listener;
    public DataSource source;
    public BufferedSourceCache cache;

    @Override
    public long getDuration() {
        return source.getDuration();
    }

    @Override
    public MediaType2 getState() {
        return source.getState();
    }

    @Override
    public SourceCache getCache() {
        // Wrap the source's cache once and reuse it afterwards.
        if (cache == null) {
            SourceCache sourceCache = source.getCache();
            // The forwarding layer is given this wrapper as well as the source's cache, and the
            // buffer is built on top of it.
            ForwardingSourceCache forwarding = new ForwardingSourceCache(this, sourceCache);
            cache = new BufferedSourceCache(forwarding);
        }
        return this.cache;
    }
}
