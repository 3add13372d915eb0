package com.collection.widgetbox.receiver;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import java.util.Calendar;

import unnamed.StringUtils2;

/**
 * Marks every widget of the app with "date_change" when the day turns, so the next update of a
 * widget that changes by the day (PhotoWidgetUpdater: new photos each day) reloads instead of
 * reusing its cache; the widget clears the mark and keeps the time of that update in "update_time".
 */
public class DateChangeBroadcastReceiver extends BroadcastReceiver {

    /** Listens for date changes while the app runs (the broadcast reaches registered receivers only). */
    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
        ContextCompat.registerReceiver(context.getApplicationContext(), new DateChangeBroadcastReceiver(), filter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /** Catches a day that turned while the app was not running: widgets last updated before today are marked. */
    public static void markWidgetsOfPastDay(Context context) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        for (int widgetId : widgetIds(context)) {
            SharedPreferences preferences = StringUtils2.getWidgetPreferences(context, widgetId, 0, "widget_data_");
            long updateTime = preferences.getLong("update_time", 0L);
            if (updateTime > 0L && updateTime < today.getTimeInMillis()) {
                preferences.edit().putBoolean("date_change", true).apply();
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        for (int widgetId : widgetIds(context)) {
            StringUtils2.getWidgetPreferences(context, widgetId, 0, "widget_data_").edit().putBoolean("date_change", true).apply();
        }
    }

    private static int[] widgetIds(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null) {
            return new int[0];
        }
        java.util.ArrayList<Integer> ids = new java.util.ArrayList<>();
        for (AppWidgetProviderInfo info : manager.getInstalledProvidersForPackage(context.getPackageName(), null)) {
            for (int id : manager.getAppWidgetIds(info.provider)) {
                ids.add(id);
            }
        }
        int[] result = new int[ids.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ids.get(i);
        }
        return result;
    }
}
