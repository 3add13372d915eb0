/*
 * Handles small-widget lifecycle events. Updates and other broadcasts go to background tasks on
 * BackgroundExecutor3, and goAsync keeps the receiver alive until those tasks finish. Deleting
 * widgets clears each one's "widget_data_<id>" preferences.
 */
package com.collection.widgetbox.widgets;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Objects;

import unnamed.WidgetUpdateTask3;
import unnamed.ReceiveWidgetTask;
import unnamed.BackgroundExecutor3;

public class SmallWidget extends BaseWidgets {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

        for (String key : newOptions.keySet()) {
            Objects.toString(newOptions.get(key));
        }
    }


    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Xóa SharedPreferences cho mỗi widget bị xóa
        for (int appWidgetId : appWidgetIds) {
            // One preferences file per widget id, e.g. "widget_data_17", cleared entry by entry
            // here.
            SharedPreferences sharedPreferences = context.getSharedPreferences("widget_data_" + appWidgetId, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear(); // Xóa toàn bộ dữ liệu
            // apply commits in memory at once and writes to disk asynchronously, so the callback
            // does not block on I/O.
            editor.apply();
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The PendingResult must be finished once the work is done, so it is handed to the task,
        // which owns it from here on.
        BroadcastReceiver.PendingResult onGoAsync = goAsync();
        ReceiveWidgetTask task = new ReceiveWidgetTask(context, intent, onGoAsync, 5);
        BackgroundExecutor3.runInBackground(task);
    }


    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        BroadcastReceiver.PendingResult onGoAsync = goAsync();
        // The whole id array goes to one task, with the same PendingResult handoff as in
        // onReceive.
        WidgetUpdateTask3 task = new WidgetUpdateTask3(appWidgetIds, context, appWidgetManager, onGoAsync, 5);
        BackgroundExecutor3.runInBackground(task);
    }

}
