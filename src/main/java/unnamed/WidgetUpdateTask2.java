/*
 * A Callable that refreshes a set of app widget ids while holding a broadcast's PendingResult. For
 * each id that WidgetManager.updateWidget does not handle, it installs a default medium layout
 * whose tap opens SelectWidgetActivity for that id. It then refreshes the widget as a calendar if
 * its stored type says so. The finally block finishes the PendingResult whether the updates
 * succeeded or threw.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.collection.widgetbox.SelectWidgetActivity;
import com.collection.widgetbox.widgets.CalendarWidget;
import com.r.launcher.cool.R;

import java.util.concurrent.Callable;

public final class WidgetUpdateTask2 implements Callable {
    public final int[] appWidgetIds;
    public final Context context;
    public final AppWidgetManager manager;
    public final BroadcastReceiver.PendingResult pendingResult;
    public WidgetUpdateTask2(int[] appWidgetIds, Context context, AppWidgetManager manager, BroadcastReceiver.PendingResult pendingResult) {
        this.appWidgetIds = appWidgetIds;
        this.context = context;
        this.manager = manager;
        this.pendingResult = pendingResult;
    }

    @Override
    public final Object call() {
        int[] ids = this.appWidgetIds;
        BroadcastReceiver.PendingResult result = this.pendingResult;
        AppWidgetManager widgetManager = this.manager;
        Context ctx = this.context;
        try {
            // An exception stops the loop, so later ids in the array are skipped.
            for (int i = 0; i < ids.length; i++) {
                int appWidgetId = ids[i];
                if (!WidgetManager.updateWidget(appWidgetId, ctx)) {
                    WidgetManager.loadWidgetName(appWidgetId, ctx);
                    Intent intent = new Intent(ctx, SelectWidgetActivity.class);
                    // Each id gets its own action because PendingIntent matching ignores extras.
                    // Without it, the shared request code 1000 and FLAG_UPDATE_CURRENT would make
                    // every widget reuse one intent carrying the last id's extras.
                    intent.setAction("Update_action_" + appWidgetId);
                    intent.putExtra("widget_size", "3x3");
                    intent.putExtra("widget_id", appWidgetId);
                    // Recent Android versions require every PendingIntent to state mutability,
                    // here FLAG_MUTABLE.
                    PendingIntent pendingIntent = PendingIntent.getActivity(
                            ctx,
                            1000,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
                    );
                    RemoteViews views = new RemoteViews(ctx.getPackageName(), R.layout.widget_default_medium);
                    views.setOnClickPendingIntent(R.id.widget_container, pendingIntent);
                    widgetManager.updateAppWidget(appWidgetId, views);
                    // Only the last id in the array gets notifyAppWidgetViewDataChanged.
                    if (i == ids.length - 1) {
                        widgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_container);
                    }
                    // Each widget has its own preferences file. A missing type reads as "", which
                    // never contains "Calendar".
                    String type = ctx.getSharedPreferences("widget_data_" + appWidgetId, Context.MODE_PRIVATE).getString("type", "");
                    if (type.contains("Calendar")) {
                        new CalendarWidget(appWidgetId, widgetManager, ctx, type).updateWidget(
                                appWidgetId,
                                widgetManager,
                                ctx,
                                type
                        );
                    }
                }
            }
        } catch (Exception ex) {
            // Errors are ignored; the broadcast is still finished below
        } finally {
            // result may be null. When present, finish is called exactly once here so the system
            // can end the broadcast.
            if (result != null) {
                result.finish();
            }
        }

        // The Callable yields no value, and callers only see completion.
        return null;
    }
}
