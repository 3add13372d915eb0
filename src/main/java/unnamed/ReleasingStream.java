/*
 * Wraps an upstream source. On the first close, it decrements the cache entry's open count under
 * the store's lock and removes the entry when the count reaches zero and the entry is writable.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;

public final class ReleasingStream extends ForwardingSource2 {
    public final DiskCacheEntry entry;
    public boolean closed;
    public final DiskEntryStore pool;

    public ReleasingStream(UpstreamSource source, DiskEntryStore store, DiskCacheEntry diskCacheEntry) {
        super(source);
        this.pool = store;
        this.entry = diskCacheEntry;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        // super.close runs on every call, but this flag makes the count drop only once.
        if (this.closed) {
            return;
        }
        this.closed = true;
        DiskEntryStore store = this.pool;
        DiskCacheEntry diskCacheEntry = this.entry;
        synchronized (store) {
            int i = diskCacheEntry.openCount - 1;
            diskCacheEntry.openCount = i;
            if (i == 0 && diskCacheEntry.writable) {
                store.removeEntry(diskCacheEntry);
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
