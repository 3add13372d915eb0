/*
 * Keeps a cache of weakly held entries in the holder's map in step with device configuration
 * changes. On a change it works out which configuration fields differ, drops every entry whose
 * referent has been collected or that needs new resources for those fields, then copies the new
 * configuration in. Both memory callbacks empty the whole map.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

public final class ConfigurationChangeListener implements ComponentCallbacks2 {
    public final Configuration configuration;
    public final EntryMapHolder holder;

    public ConfigurationChangeListener(Configuration configuration, EntryMapHolder mapHolder) {
        this.configuration = configuration;
        this.holder = mapHolder;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // updateFrom both returns the bit mask of changed fields and merges newConfig into the
        // stored configuration.
        int updateFrom = this.configuration.updateFrom(newConfig);
        Iterator itr = this.holder.entries.entrySet().iterator();
        while (itr.hasNext()) {
            androidx.compose.ui.res.ImageVectorCache.ImageVectorEntry configCacheEntry = (androidx.compose.ui.res.ImageVectorCache.ImageVectorEntry) ((WeakReference) ((Map.Entry) itr.next()).getValue()).get();
            if (configCacheEntry != null) {
                if (!Configuration.needNewResources(updateFrom, configCacheEntry.getConfigFlags())) {
                    continue;
                }
            }
            itr.remove();
        }
        this.configuration.setTo(newConfig);
    }

    @Override
    public final void onLowMemory() {
        this.holder.entries.clear();
    }

    @Override
    public final void onTrimMemory(int i) {
        // The map is cleared at every trim level, not just at the severe ones.
        this.holder.entries.clear();
    }
}
