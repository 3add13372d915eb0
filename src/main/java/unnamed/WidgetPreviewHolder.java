package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;

import com.r.launcher.LauncherAppWidgetProviderInfo;

/**
 * One entry of the widget lists (the flip widget's picker, the edit-mode widget pages, the pinned
 * shortcut preview): the widget provider, shortcut-making activity or pinned shortcut it stands
 * for, with its label (also its title), its owner and the cells it takes. Lists sort these by
 * label, then by area (AppComparator).
 */
public class WidgetPreviewHolder extends ComponentItem {
    /** The widget provider; null for a shortcut. */
    public final LauncherAppWidgetProviderInfo widgetInfo;
    /** The activity that makes a shortcut; null for a widget or a pinned shortcut. */
    public final ActivityInfo activityInfo;
    /** The pinned shortcut; null otherwise. */
    public final ShortcutPinItem pinItem;
    public final String label;

    public WidgetPreviewHolder(LauncherAppWidgetProviderInfo info, Context context) {
        this.widgetInfo = info;
        this.activityInfo = null;
        this.pinItem = null;
        this.componentName = info.provider;
        this.user = UserHandleCompat.of(info.getProfile());
        CharSequence loaded = info.loadLabel(context.getPackageManager());
        this.label = loaded == null ? "" : loaded.toString().trim();
        this.title = this.label;
        this.spanX = Math.max(1, info.spanX);
        this.spanY = Math.max(1, info.spanY);
    }

    /** A shortcut-making activity of this user takes one cell. */
    public WidgetPreviewHolder(ActivityInfo info, Context context) {
        this.widgetInfo = null;
        this.activityInfo = info;
        this.pinItem = null;
        this.componentName = new ComponentName(info.packageName, info.name);
        this.user = UserHandleCompat.myUser();
        CharSequence loaded = info.loadLabel(context.getPackageManager());
        this.label = loaded == null ? "" : loaded.toString().trim();
        this.title = this.label;
        this.spanX = 1;
        this.spanY = 1;
    }

    /** A pinned shortcut takes one cell. */
    public WidgetPreviewHolder(ShortcutPinItem item) {
        this.widgetInfo = null;
        this.activityInfo = null;
        this.pinItem = item;
        this.componentName = item.componentName;
        this.user = item.user;
        CharSequence loaded = item.getLabel();
        this.label = loaded == null ? "" : loaded.toString().trim();
        this.title = this.label;
        this.spanX = 1;
        this.spanY = 1;
    }
}
