/*
 * Shows a die face and rerolls it on each tap, keeping the face for each widget under dice_number
 * in that widget's preferences. updateWidget draws the stored face and background, and sets the
 * tap to broadcast ACTION_APPWIDGET_UPDATE with the widget id back to this class. onReceive rolls
 * a new face, saves it and calls updateWidget again. onDeleted wipes the preferences of removed
 * widgets.
 */
package com.collection.widgetbox.widgets;

import unnamed.StringUtils2;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.r.launcher.cool.R;

import java.util.Random;


public class RolldiceWidget extends BaseWidgets {
    public final Context context;
    public String background;
    public final int[] diceDrawables = {
            R.drawable.number_1,
            R.drawable.number_2,
            R.drawable.number_3,
            R.drawable.number_4,
            R.drawable.number_5,
            R.drawable.number_6
    };

    /** The system makes the provider with this constructor to deliver its broadcasts (the taps). */
    public RolldiceWidget() {
        this.context = null;
    }

    public RolldiceWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        this.context = context;
        updateWidget(context, appWidgetManager, appWidgetId);
    }

    public final void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        SharedPreferences prefs = StringUtils2.getWidgetPreferences(context, appWidgetId, 0, "widget_data_");
        // bg_def is swapped for bg_3, so the check further down always passes and a background
        // bitmap is always set.
        background = prefs.getString("background", "bg_def");
        if ("bg_def".equals(background)) {
            background = "bg_3";
        }

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.roll_dice_widget);

        // Faces 1 to 6 map to diceDrawables[0] to [5]. A widget that has never been rolled shows
        // 1.
        int diceNumber = prefs.getInt("dice_number", 1);
        views.setImageViewResource(R.id.dice_image, diceDrawables[diceNumber - 1]);

        Intent intent = new Intent(context, RolldiceWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // The widget id serves as request code because PendingIntent matching ignores extras. With
        // one shared code, FLAG_UPDATE_CURRENT would give every widget's tap the id of whichever
        // widget was drawn last.
        views.setOnClickPendingIntent(R.id.widget_container, PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));

        if (!TextUtils.equals(background, "bg_def")) {
            views.setImageViewBitmap(R.id.dice_bg, BaseWidgets.loadDrawableBitmap(context, background));
        }

        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        for (int i = 0; i < appWidgetIds.length; i++) {
            // Clears the widget_data_ file of each deleted id, so a reused id starts with no
            // stored face or background.
            SharedPreferences.Editor edit = context.getSharedPreferences("widget_data_" + appWidgetIds[i], Context.MODE_PRIVATE).edit();
            edit.clear();
            edit.apply();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive handles the system's own update broadcasts. Those carry an id array
        // rather than EXTRA_APPWIDGET_ID, so they read as -1 here and skip the roll.
        super.onReceive(context, intent);
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
            int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);

            if (widgetId > 0) {
                SharedPreferences prefs = StringUtils2.getWidgetPreferences(context, widgetId, 0, "widget_data_");
                // nextInt(6) gives 0 to 5, so the new face is 1 to 6.
                int nextInt = new Random().nextInt(6) + 1;
                SharedPreferences.Editor edit = prefs.edit();
                edit.putInt("dice_number", nextInt);
                edit.apply();

                updateWidget(context, AppWidgetManager.getInstance(context), widgetId);
            }
        }
    }
}
