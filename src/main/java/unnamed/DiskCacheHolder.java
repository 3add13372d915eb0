/*
 * Builds the disk cache lazily with double-checked locking. The first caller creates a
 * DiskLruCacheWrapper in the image_manager_disk_cache folder of the app's cache directory, sized
 * by config.maxSize. Later callers read the volatile field without taking the lock.
 */
package unnamed;

import java.io.File;

public final class DiskCacheHolder {
    public final DiskCacheConfig factory;
    /**
     * The field is volatile so that a thread reading it without the lock sees a fully built cache.
     */
    public volatile ErrorCallback diskCache;

    public DiskCacheHolder(DiskCacheConfig factory) {
        this.factory = factory;
    }

    public final ErrorCallback getDiskCache() {
        if (this.diskCache == null) {
            synchronized (this) {
                if (this.diskCache == null) {
                    DiskCacheConfig config = this.factory;
                    File cacheFile = ((ContextHolder3)config.contextHolder).context.getCacheDir();
                    File cacheDirectory = cacheFile == null ? null : new File(cacheFile, "image_manager_disk_cache");
                    DiskLruCacheWrapper cache = null;
                    // mkdirs returns false when the folder already exists, so the exists and
                    // isDirectory check accepts an existing folder.
                    if (cacheDirectory != null && (cacheDirectory.mkdirs() || cacheDirectory.exists() && cacheDirectory.isDirectory())) {
                        cache = new DiskLruCacheWrapper(cacheDirectory, config.maxSize);
                    }
                    this.diskCache = cache;
                }

                // When no directory is usable, a ScaleAndLoader(22) is stored instead, so
                // getDiskCache never returns null.
                if (this.diskCache == null) {
                    this.diskCache = new ScaleAndLoader(22);
                }
            }
        }

        return this.diskCache;
    }
}
