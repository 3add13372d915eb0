/*
 * Prepares a widget that is dragged out of a WidgetCell. On drag enter, unless the provider is a
 * custom widget, it computes the widget's size range for its span in dp, minus the host's default
 * padding. If the provider has a configure activity, the range is stored as the item's options.
 * Otherwise it posts a task carrying those options and builds a second task. On drag exit it
 * unregisters from the drag controller, cancels both tasks, and deletes any widget id and host
 * view it still holds.
 */
package unnamed;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;

import com.r.launcher.Launcher;
import com.r.launcher.LauncherAppWidgetProviderInfo;
import com.r.launcher.WidgetSizeUtils;
import com.r.launcher.widget.WidgetCell;

public final class WidgetSetupCallback implements WidgetCallback {

    public final WidgetItemInfo widgetInfo;

    public LauncherAppWidgetProviderInfo providerInfo;

    public final WidgetCell widgetCell;

    public final Handler handler;

    public TaskRunnable6 configureTask;

    /**
     * Created together with configureTask. onDragExit removes it from the same handler.
     */
    public WidgetPlacementRunnable boundsTask;

    /**
     * -1 means no id is held. onDragExit deletes any other value and then resets it.
     */
    public int appWidgetId;

    public final Launcher launcher;

    public WidgetSetupCallback(Launcher launcher1, WidgetCell widgetcell) {
        boundsTask = null;
        configureTask = null;
        appWidgetId = -1;
        launcher = launcher1;
        // new Handler() binds to the calling thread's Looper, so the constructor must run on a
        // looper thread.
        handler = new Handler();
        widgetCell = widgetcell;
        // The cell's tag is reused when it is already a WidgetItemInfo. Otherwise it must be an
        // ItemTag, or the cast throws ClassCastException.
        if(widgetcell.getTag() instanceof WidgetItemInfo)
            widgetInfo = (WidgetItemInfo)widgetcell.getTag();
        else
            widgetInfo = new WidgetItemInfo(launcher1, ((ItemTag)widgetcell.getTag()).cellInfo);
    }

    @Override
    public final void onDragEnter(WidgetEvent widgetevent, Object obj) {
        AppWidgetProviderInfo appwidgetproviderinfo = widgetInfo.providerInfo;
        // If the provider is of another type, any providerInfo set by an earlier call is kept.
        if(appwidgetproviderinfo instanceof LauncherAppWidgetProviderInfo)
            providerInfo = (LauncherAppWidgetProviderInfo)appwidgetproviderinfo;
        label0: {
            // Sizing is skipped for the launcher's own (custom) widgets.
            if(providerInfo != null) {
                boolean flag = providerInfo.isCustomWidget;
                if(flag)
                    break label0;
            }
            Rect rect = new Rect();
            WidgetItemInfo widgetiteminfo = widgetInfo;
            int i = widgetiteminfo.spanX;
            int j = widgetiteminfo.spanY;
            Launcher launcher1 = launcher;
            // The bundle below reads rect.left and rect.top as the minimum width and height, and
            // rect.right and rect.bottom as the maximums.
            WidgetSizeUtils.getSizeRange(launcher1, i, j, rect);
            Rect rect1 = AppWidgetHostView.getDefaultPaddingForWidget(launcher1, widgetInfo.componentName, null);
            float f = launcher1.getResources().getDisplayMetrics().density;
            // Padding comes in pixels, so dividing by density turns it into dp, the unit of the
            // size options. For example, 8+9 px at density 2 gives 8.5, which truncates to 8 dp
            // taken off each width bound.
            int k = (int)((rect1.left + rect1.right) / f);
            int l = (int)((rect1.top + rect1.bottom) / f);
            Bundle bundle = new Bundle();
            // These key strings are the values of the AppWidgetManager
            // OPTION_APPWIDGET_MIN/MAX_WIDTH/HEIGHT constants.
            bundle.putInt("appWidgetMinWidth", rect.left - k);
            bundle.putInt("appWidgetMinHeight", rect.top - l);
            bundle.putInt("appWidgetMaxWidth", rect.right - k);
            bundle.putInt("appWidgetMaxHeight", rect.bottom - l);
            // With a configure activity, the options are only stored on the item. Without one,
            // both tasks are built and configureTask is posted to the handler.
            if(widgetiteminfo.providerInfo.configure != null)
                widgetiteminfo.options = bundle;
            else {
                configureTask = new TaskRunnable6(24, this, bundle);
                boundsTask = new WidgetPlacementRunnable(this);
                handler.post(configureTask);
            }
        }
    }

    @Override
    public final void onDragExit() {
        // Unregistering first stops further drag callbacks from reaching this object while it
        // cleans up.
        launcher.dragController.widgetCallbacks.remove(this);
        Handler handler1 = handler;
        handler1.removeCallbacks(configureTask);
        handler1.removeCallbacks(boundsTask);
        if(appWidgetId != -1) {
            AppWidgetHost appwidgethost = launcher.appWidgetHost;
            appwidgethost.deleteAppWidgetId(appWidgetId);
            appWidgetId = -1;
        }
        // The host view is taken out of the drag layer and its widget id is freed in the host.
        // Clearing the field makes a repeated exit skip this block.
        if(widgetInfo.hostView != null) {
            Launcher launcher1 = launcher;
            launcher1.dragLayer.removeView(widgetInfo.hostView);
            launcher1.appWidgetHost.deleteAppWidgetId(widgetInfo.hostView.getAppWidgetId());
            widgetInfo.hostView = null;
        }
    }
}
