/*
 * Describes a placed widget: its id, provider component, item type, span and size defaults, and
 * the host views that display it. Persisting adds the widget id and, for type 4, the flattened
 * provider name. bindToLauncher pushes span-based size ranges to whichever host view is present
 * and then sets hostAttached. clearListeners drops both view references.
 */
package unnamed;

import android.appwidget.AppWidgetHostView;
import android.content.ComponentName;
import android.content.ContentValues;
import android.text.TextUtils;
import android.view.View;

import com.r.launcher.AppWidgetResizeHelper;
import com.r.launcher.KKWidgetResizeHelper;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherKKWidgetHostView;

public final class AppWidgetItem extends ItemInfo2 {
    public boolean hostAttached;
    public int sizeX;
    public int sizeY;
    public AppWidgetHostView hostView;
    public View kkHostView;
    public String description;
    public boolean isPending;
    public int appWidgetId;
    public ComponentName componentName;

    public AppWidgetItem(ComponentName componentName, int appWidgetId) {
        // Both constructors reset these defaults first; the -1 widget id is then overwritten by
        // the argument.
        this.appWidgetId = -1;
        this.sizeX = -1;
        this.sizeY = -1;
        this.hostView = null;
        this.kkHostView = null;
        this.description = "";
        this.isPending = false;

        // The launcher's own widgets (except the battery widgets) use item type 5, others 4
        if (appWidgetId == 5 || componentName != null && TextUtils.equals("com.r.launcher.cool", componentName.getPackageName())
                && !TextUtils.equals(componentName.getClassName(), "com.dalnorio.lib.battery.CapsuleBatteryWidget")
                && !TextUtils.equals(componentName.getClassName(), "com.dalnorio.lib.battery.HeartBatteryWidget")
                && !TextUtils.equals(componentName.getClassName(), "com.dalnorio.lib.battery.SimpleCircleBatteryWidget")
        ) {
            // Type 5 is also chosen when appWidgetId is exactly 5, whatever the component.
            itemType = 5;
        } else {
            itemType = 4;
        }
        this.appWidgetId = appWidgetId;
        this.componentName = componentName;
        // Spans start at -1 until they are assigned elsewhere.
        spanX = -1;
        spanY = -1;
        // Only this constructor sets the user; the (id, itemType) constructor leaves it as
        // inherited.
        user = UserHandleCompat.myUser();
    }

    @Override
    public final void fillContentValues(ContentValues values) {
        super.fillContentValues(values);
        values.put("appWidgetId", Integer.valueOf(appWidgetId));
        // Only type 4 rows store a provider, and for them componentName must be non-null here.
        // Type 5 rows store just the id.
        if (itemType == 4)
            values.put("appWidgetProvider", componentName.flattenToString());
    }

    @Override
    public final void clearListeners() {
        hostView = null;
        kkHostView = null;
    }

    public final void bindToLauncher(Launcher launcher) {
        // A type 4 item with a hostView takes priority, then a LauncherKKWidgetHostView. Otherwise
        // the method returns without setting hostAttached.
        if (itemType == 4 && hostView != null) {
            AppWidgetHostView hostView = this.hostView;
            AppWidgetResizeHelper.updateWidgetSizeRanges(spanX, spanY, hostView, launcher);
        } else if (kkHostView instanceof LauncherKKWidgetHostView) {
            KKWidgetResizeHelper.updateWidgetSizeRanges((LauncherKKWidgetHostView) this.kkHostView, launcher, spanX, spanY);
        } else {
            return;
        }
        hostAttached = true;
    }

    @Override
    public final String toString() {
        StringBuilder str = new StringBuilder("AppWidget(id=");
        str.append(Integer.toString(appWidgetId));
        str.append(")");
        return str.toString();
    }

    /**
     * Takes the item type directly, with no component and no type rule.
     */
    public AppWidgetItem(int appWidgetId, int itemType) {
        this.appWidgetId = -1;
        this.sizeX = -1;
        this.sizeY = -1;
        this.hostView = null;
        this.kkHostView = null;
        this.description = "";
        this.isPending = false;

        this.itemType = itemType;
        this.appWidgetId = appWidgetId;
        spanX = -1;
        spanY = -1;
    }
}
