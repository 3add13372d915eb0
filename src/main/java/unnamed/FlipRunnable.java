package unnamed;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

import com.collection.widgetbox.widgets.AppUsageStatesWidget;
import com.r.launcher.cool.R;

/**
 * One step of a widget's flip animation: shows child index of the view_flipper and pushes the change.
 * kind 0 takes an AppUsageStatesWidget (its views), kind 1 the RemoteViews themselves.
 */
public final class FlipRunnable implements Runnable {
    public final Object target;
    public final int index;
    public final AppWidgetManager appWidgetManager;
    public final int appWidgetId;
    public final int kind;

    public FlipRunnable(Object target, int index, AppWidgetManager appWidgetManager, int appWidgetId, int kind) {
        this.target = target;
        this.index = index;
        this.appWidgetManager = appWidgetManager;
        this.appWidgetId = appWidgetId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        RemoteViews views = kind == 0 ? ((AppUsageStatesWidget) target).views : (RemoteViews) target;
        views.setDisplayedChild(R.id.view_flipper, index);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
