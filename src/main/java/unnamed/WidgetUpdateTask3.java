/*
 * Builds widget views for a batch of app widget ids, then finishes the broadcast that asked for
 * them. Every mode case runs the same loop over widgetIds; only the size string, layout,
 * PendingIntent flags and, in the default case, the request code differ, so a change to one copy
 * has to be made in all six. pendingResult is finished on every exit: when the loop completes,
 * when an Exception stops it, and when any other Throwable is rethrown.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.collection.widgetbox.SelectWidgetActivity;
import com.collection.widgetbox.widgets.ExtraLargeWidget;
import com.collection.widgetbox.widgets.ExtremelyLargeWidget;
import com.collection.widgetbox.widgets.LargeWidget;
import com.collection.widgetbox.widgets.LiteHorizontalWidget;
import com.collection.widgetbox.widgets.MaximumWidget;
import com.collection.widgetbox.widgets.SmallWidget;
import com.r.launcher.cool.R;

import java.util.concurrent.Callable;

/**
 * Draws each widget id in its saved style (WidgetManager.updateWidget) and shows a placeholder
 * layout on every one that has none yet. Tapping it opens
 * SelectWidgetActivity with the widget's size and id. mode picks the size: 0 is 4x4, 1 is 4x3, 2
 * is 4x2, 3 is 4x1, 4 is 4x6, and any other value is 2x2.
 */
public final class WidgetUpdateTask3 implements Callable {
    /**
     * Chooses the case that call runs; the class comment maps each value to a widget size.
     */
    public final int mode;
    /**
     * Async result of the broadcast that started this task. It may be null; otherwise it is
     * finished once per call.
     */
    public final BroadcastReceiver.PendingResult pendingResult;
    /**
     * Ids are updated in array order. An empty array skips straight to finishing the broadcast.
     */
    public final int[] widgetIds;
    public final Context context;
    public final AppWidgetManager appWidgetManager;

    /**
     * The trailing int argument becomes mode, although it is stored first.
     */
    public WidgetUpdateTask3(int[] widgetIds, Context context, AppWidgetManager appWidgetManager, BroadcastReceiver.PendingResult pendingResult, int i) {
        this.mode = i;
        this.widgetIds = widgetIds;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.pendingResult = pendingResult;
    }

    @Override
    public final Object call() {
        // i walks widgetIds in whichever case runs, and it is compared with the last index to spot
        // the final id.
        int i = 0;
        int widgetId;
        Context context;
        int[] ids;
        AppWidgetManager appWidgetManager;
        // Each case first sets widgetId from its widget class's DEFAULT_VALUE; inside the loop it
        // holds the current id.
        switch (this.mode) {
            case 0:
                widgetId = ExtraLargeWidget.DEFAULT_VALUE;
                try {
                    ids = this.widgetIds;
                    context = this.context;
                    appWidgetManager = this.appWidgetManager;
                    // ids, context and appWidgetManager are copied from the fields once per call
                    // before the loop.
                    while (i < ids.length) {
                        widgetId = ids[i];
                        // A widget with a saved style is drawn in it (updateWidget); only the
                        // others get the placeholder.
                        if (!WidgetManager.updateWidget(widgetId, context)) {
                            // loadWidgetName runs for each placeholder id before its views are
                            // built.
                            WidgetManager.loadWidgetName(widgetId, context);
                            Intent intent = new Intent(context, SelectWidgetActivity.class);
                            // The per-id action keeps Intents distinct under Intent.filterEquals,
                            // so ids that share request code 1000 get separate PendingIntents.
                            // Without it, FLAG_UPDATE_CURRENT would rewrite one shared intent's
                            // extras.
                            intent.setAction("Update_action_" + widgetId);
                            // The size string sent with the tap is fixed per case; here it is 4x4.
                            intent.putExtra("widget_size", "4x4");
                            intent.putExtra("widget_id", widgetId);
                            // This case, case 2 and the default case request an immutable
                            // PendingIntent; modes 1, 3 and 4 request a mutable one.
                            PendingIntent activity = PendingIntent.getActivity(context, 1000, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_default_4x4_large);
                            // The whole container is the tap target that launches
                            // SelectWidgetActivity.
                            remoteViews.setOnClickPendingIntent(R.id.widget_container, activity);
                            // updateAppWidget replaces the widget's whole view set with the
                            // placeholder layout.
                            appWidgetManager.updateAppWidget(widgetId, remoteViews);
                            // The notification is sent only for the last id, and only when that id
                            // got the placeholder. For example, ids {7, 9} where 9 has a saved
                            // style notify no widget.
                            if (i == ids.length - 1) {
                                appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.widget_container);
                            }
                        }
                        i++;
                    }
                } catch (Exception e) {
                    // Any Exception from the loop lands here: later ids are left untouched, the
                    // broadcast is finished, and null is returned without rethrowing.
                    if (this.pendingResult != null) {
                        this.pendingResult.finish();
                    }
                    return null;
                } catch (Throwable th) {
                    // Only throwables that are not Exceptions reach this handler, and the
                    // broadcast is still finished before they propagate.
                    if (this.pendingResult != null) {
                        this.pendingResult.finish();
                    }
                    throw th;
                }
                // Normal completion finishes the broadcast as well, so no path leaves it pending.
                if (this.pendingResult != null) {
                    this.pendingResult.finish();
                }
                // call always returns null; the return value carries no result.
                return null;
            // 4x3 case: the same loop with the more_large layout and a mutable PendingIntent.
            case 1:
                widgetId = ExtremelyLargeWidget.DEFAULT_VALUE;
                try {
                    ids = this.widgetIds;
                    context = this.context;
                    appWidgetManager = this.appWidgetManager;
                    while (i < ids.length) {
                        widgetId = ids[i];
                        if (!WidgetManager.updateWidget(widgetId, context)) {
                            WidgetManager.loadWidgetName(widgetId, context);
                            Intent intent2 = new Intent(context, SelectWidgetActivity.class);
                            intent2.setAction("Update_action_" + widgetId);
                            intent2.putExtra("widget_size", "4x3");
                            intent2.putExtra("widget_id", widgetId);
                            // FLAG_MUTABLE lets whoever sends this PendingIntent fill in further
                            // Intent fields.
                            PendingIntent activity = PendingIntent.getActivity(context, 1000, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_default_more_large);
                            remoteViews.setOnClickPendingIntent(R.id.widget_container, activity);
                            appWidgetManager.updateAppWidget(widgetId, remoteViews);
                            // As in every case, only the final id can trigger the data-changed
                            // notification.
                            if (i == ids.length - 1) {
                                appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.widget_container);
                            }
                        }
                        i++;
                    }
                } catch (Exception e) {
                    // The Exception path mirrors case 0: finish, return null, and swallow the
                    // exception.
                    if (this.pendingResult != null) {
                        this.pendingResult.finish();
                    }
                    return null;
                } catch (Throwable th) {
                    if (this.pendingResult != null) {
                        this.pendingResult.finish();
                    }
                    throw th;
                }
                if (this.pendingResult != null) {
                    this.pendingResult.finish();
                }
                return null;
            // 4x2 case: the large layout with an immutable PendingIntent.
            case 2:
                widgetId = LargeWidget.DEFAULT_VALUE;
                try {
                    ids = this.widgetIds;
                    context = this.context;
                    appWidgetManager = this.appWidgetManager;
                    while (i < ids.length) {
                        widgetId = ids[i];
                        if (!WidgetManager.updateWidget(widgetId, context)) {
                            WidgetManager.loadWidgetName(widgetId, context);
                            Intent intent3 = new Intent(context, SelectWidgetActivity.class);
                            intent3.setAction("Update_action_" + widgetId);
                            intent3.putExtra("widget_size", "4x2");
                            intent3.putExtra("widget_id", widgetId);
                            // Immutable, as in case 0 and the default case.
                            PendingIntent activity = PendingIntent.getActivity(context, 1000, intent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_default_large);
                            remoteViews.setOnClickPendingIntent(R.id.widget_container, activity);
                            appWidgetManager.updateAppWidget(widgetId, remoteViews);
                            if (i == ids.length - 1) {
                                appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.widget_container);
                            }
                        }
                        i++;
                    }
                } catch (Exception e) {
                    if (this.pendingResult != null) {
                        this.pendingResult.finish();
                    }
                    return null;
                } catch (Throwable th) {
                    if (this.pendingResult != null) {
                        this.pendingResult.finish();
                    }
                    throw th;
                }
                if (this.pendingResult != null) {
                    this.pendingResult.finish();
                }
                return null;
            // 4x1 case: the lite horizontal layout with a mutable PendingIntent.
            case 3:
                widgetId = LiteHorizontalWidget.DEFAULT_VALUE;
                try {
                    ids = this.widgetIds;
                    context = this.context;
                    appWidgetManager = this.appWidgetManager;
                    while (i < ids.length) {
                        widgetId = ids[i];
                        if (!WidgetManager.updateWidget(widgetId, context)) {
                            WidgetManager.loadWidgetName(widgetId, context);
                            Intent intent4 = new Intent(context, SelectWidgetActivity.class);
                            intent4.setAction("Update_action_" + widgetId);
                            intent4.putExtra("widget_size", "4x1");
                            intent4.putExtra("widget_id", widgetId);
                            PendingIntent activity = PendingIntent.getActivity(context, 1000, intent4, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_default_lite_horizontal);
                            remoteViews.setOnClickPendingIntent(R.id.widget_container, activity);
                            appWidgetManager.updateAppWidget(widgetId, remoteViews);
                            // The same last-id rule as case 0 applies here.
                            if (i == ids.length - 1) {
                                appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.widget_container);
                            }
                        }
                        i++;
                    }
                } catch (Exception e) {
                    if (this.pendingResult != null) {
                        this.pendingResult.finish();
                    }
                    return null;
                } catch (Throwable th) {
                    if (this.pendingResult != null) {
                        this.pendingResult.finish();
                    }
                    throw th;
                }
                if (this.pendingResult != null) {
                    this.pendingResult.finish();
                }
                return null;
            // 4x6 case: the maximum layout with a mutable PendingIntent, like cases 1 and 3.
            case 4:
                widgetId = MaximumWidget.DEFAULT_VALUE;
                try {
                    ids = this.widgetIds;
                    context = this.context;
                    appWidgetManager = this.appWidgetManager;
                    while (i < ids.length) {
                        widgetId = ids[i];
                        if (!WidgetManager.updateWidget(widgetId, context)) {
                            WidgetManager.loadWidgetName(widgetId, context);
                            Intent intent5 = new Intent(context, SelectWidgetActivity.class);
                            intent5.setAction("Update_action_" + widgetId);
                            intent5.putExtra("widget_size", "4x6");
                            intent5.putExtra("widget_id", widgetId);
                            PendingIntent activity = PendingIntent.getActivity(context, 1000, intent5, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_default_maximum);
                            remoteViews.setOnClickPendingIntent(R.id.widget_container, activity);
                            appWidgetManager.updateAppWidget(widgetId, remoteViews);
                            if (i == ids.length - 1) {
                                appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.widget_container);
                            }
                        }
                        i++;
                    }
                } catch (Exception e) {
                    if (this.pendingResult != null) {
                        this.pendingResult.finish();
                    }
                    return null;
                } catch (Throwable th) {
                    if (this.pendingResult != null) {
                        this.pendingResult.finish();
                    }
                    throw th;
                }
                if (this.pendingResult != null) {
                    this.pendingResult.finish();
                }
                return null;
            // Any mode outside 0 to 4, including negative values, is treated as a 2x2 widget.
            default:
                widgetId = SmallWidget.DEFAULT_VALUE;
                try {
                    ids = this.widgetIds;
                    context = this.context;
                    appWidgetManager = this.appWidgetManager;
                    while (i < ids.length) {
                        widgetId = ids[i];
                        if (!WidgetManager.updateWidget(widgetId, context)) {
                            WidgetManager.loadWidgetName(widgetId, context);
                            Intent intent6 = new Intent(context, SelectWidgetActivity.class);
                            intent6.setAction("Update_action_" + widgetId);
                            intent6.putExtra("widget_size", "2x2");
                            intent6.putExtra("widget_id", widgetId);
                            // Only this case uses request code 0; the per-id action still keeps
                            // each widget's PendingIntent separate.
                            PendingIntent activity = PendingIntent.getActivity(context, 0, intent6, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            // The small layout serves as the 2x2 placeholder.
                            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_default_small);
                            remoteViews.setOnClickPendingIntent(R.id.widget_container, activity);
                            appWidgetManager.updateAppWidget(widgetId, remoteViews);
                            if (i == ids.length - 1) {
                                appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.widget_container);
                            }
                        }
                        i++;
                    }
                } catch (Exception e) {
                    if (this.pendingResult != null) {
                        this.pendingResult.finish();
                    }
                    return null;
                } catch (Throwable th) {
                    if (this.pendingResult != null) {
                        this.pendingResult.finish();
                    }
                    throw th;
                }
                if (this.pendingResult != null) {
                    this.pendingResult.finish();
                }
                // Like every other case, this returns null only after the broadcast has been
                // finished.
                return null;
        }
    }
}
