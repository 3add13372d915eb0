/*
 * Wraps an activity's component name as a ComponentItem. It is built either from an ActivityInfo
 * or from a ShortcutPinItem, and it labels itself by package name.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;

public final class ActivityShortcut extends ComponentItem {
    public ActivityInfo activityInfo;

    public ActivityShortcut(ActivityInfo actInfo) {
        this.activityInfo = actInfo;
        this.componentName = new ComponentName(actInfo.packageName, actInfo.name);
    }

    public ActivityShortcut(ShortcutPinItem itemInfo) {
        this.componentName = itemInfo.componentName;
        this.user = itemInfo.user;
        this.itemType = 6;
    }

    @Override
    public final String toString() {
        // Uses the ActivityInfo's package when one is set, which the second constructor never
        // does; otherwise it reads the package from componentName.
        return "Shortcut: " + (this.activityInfo != null ? this.activityInfo.packageName : this.componentName.getPackageName());
    }
}
