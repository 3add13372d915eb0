package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Handler;

import com.collection.widgetbox.widgets.CalendarWidget;
import com.r.launcher.cool.R;

/**
 * Posted by CalendarWidget.onUpdate once per widget, after the widget's views were pushed: marks
 * the widget's date grid changed, so its list factory (DateGridServices) reloads the days.
 */
public final class ShortcutUpdateRunnable implements Runnable {
    public final CalendarWidget widget;
    public final Context context;
    public final AppWidgetManager appWidgetManager;
    public final int appWidgetId;
    public final Handler handler;

    public ShortcutUpdateRunnable(CalendarWidget widget, Context context, AppWidgetManager appWidgetManager, int appWidgetId, Handler handler) {
        this.widget = widget;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.appWidgetId = appWidgetId;
        this.handler = handler;
    }

    @Override
    public void run() {
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.grid_date);
    }
}
