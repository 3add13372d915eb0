/*
 * Creates the host view for a pending widget setup, adds it invisibly to the launcher's drag layer
 * at the workspace's estimated size and custom position (0, 0), then tags the widget cell with the
 * item info. The callback's appWidgetId acts as a guard: -1 means there is nothing to do, and it
 * is set to -1 once the view exists.
 */
package unnamed;

import android.appwidget.AppWidgetHostView;
import android.view.View;

import com.r.launcher.DragLayer;
import com.r.launcher.Launcher;

public final class WidgetPlacementRunnable implements Runnable {
    public final WidgetSetupCallback task;

    public WidgetPlacementRunnable(WidgetSetupCallback widgetSetupCallback) {
        this.task = widgetSetupCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WidgetSetupCallback widgetSetupCallback = this.task;
        WidgetItemInfo widgetItemInfo = widgetSetupCallback.widgetInfo;
        Launcher launcher = widgetSetupCallback.launcher;
        int i = widgetSetupCallback.appWidgetId;
        if (i == -1) {
            return;
        }
        AppWidgetHostView createView = launcher.appWidgetHost.createView(launcher, i, widgetSetupCallback.providerInfo);
        widgetItemInfo.hostView = createView;
        // Clearing the id makes a repeated run stop at the -1 check instead of creating a second
        // host view.
        widgetSetupCallback.appWidgetId = -1;
        // The host view still takes its estimated size in layout but is not shown.
        createView.setVisibility(View.INVISIBLE);
        int[] size = launcher.workspace.estimateItemSize(widgetItemInfo.spanX, widgetItemInfo.spanY, true);
        DragLayer.LayoutParams layoutParams = new DragLayer.LayoutParams(size[0], size[1]);
        layoutParams.y = 0;
        layoutParams.x = 0;
        layoutParams.customPosition = true;
        createView.setLayoutParams(layoutParams);
        launcher.dragLayer.addView(createView);
        widgetSetupCallback.widgetCell.setTag(widgetItemInfo);
    }
}
