package unnamed;

import android.content.Context;

import com.r.launcher.LauncherAppWidgetProviderInfo;

/**
 * One entry of the widget lists (the flip widget's picker, the edit-mode widget pages, the pinned
 * shortcut preview): the widget provider or pinned shortcut it stands for, with its label (also its
 * title), its owner and the cells it takes. Lists sort these by label, then by area (AppComparator).
 */
public class WidgetPreviewHolder extends ComponentItem {
    /** The widget provider; null for a pinned shortcut. */
    public final LauncherAppWidgetProviderInfo widgetInfo;
    /** The pinned shortcut; null for a widget. */
    public final ShortcutPinItem activityInfo;
    public final String label;

    public WidgetPreviewHolder(LauncherAppWidgetProviderInfo info, Context context) {
        this.widgetInfo = info;
        this.activityInfo = null;
        this.componentName = info.provider;
        this.user = UserHandleCompat.of(info.getProfile());
        CharSequence loaded = info.loadLabel(context.getPackageManager());
        this.label = loaded == null ? "" : loaded.toString().trim();
        this.title = this.label;
        this.spanX = Math.max(1, info.spanX);
        this.spanY = Math.max(1, info.spanY);
    }

    /** A pinned shortcut takes one cell. */
    public WidgetPreviewHolder(ShortcutPinItem item) {
        this.widgetInfo = null;
        this.activityInfo = item;
        this.componentName = item.componentName;
        this.user = item.user;
        CharSequence loaded = item.getLabel();
        this.label = loaded == null ? "" : loaded.toString().trim();
        this.title = this.label;
        this.spanX = 1;
        this.spanY = 1;
    }
}
