/*
 * Calls invalidate on the shared ResourceCache whenever the system reports a configuration change,
 * low memory or a trim-memory request.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class ConfigTrimListener implements ComponentCallbacks2 {
    public final ResourceCache cache;

    public ConfigTrimListener(ResourceCache cache) {
        this.cache = cache;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        cache.invalidate();
    }

    @Override
    public final void onLowMemory() {
        cache.invalidate();
    }

    @Override
    public final void onTrimMemory(int i) {
        // The trim level i is ignored, so every level invalidates the same way.
        cache.invalidate();
    }
}
