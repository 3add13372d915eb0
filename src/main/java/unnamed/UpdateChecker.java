package unnamed;

import android.content.ComponentName;

/**
 * Tells the app drawer whether an app has an update waiting; its icon is then queued on the
 * launcher's pending list (IconCache.updateChecker, read by AppsCustomizePagedView).
 */
public interface UpdateChecker {
    boolean needsUpdate(ComponentName component);
}
