/*
 * Coin toss widget: a tap on the coin image sends an update broadcast back to this provider, which
 * picks Yes or No at random, stores it as the title and redraws. updateWidget reads the
 * background, font color and title from the widget's preferences and pushes a fresh RemoteViews on
 * each call, so the visible state lives in preferences, not in the instance.
 */
package com.collection.widgetbox.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.r.launcher.cool.R;

import unnamed.StringUtils2;

public class CointossWidget extends BaseWidgets {
    public final Context context;
    public String        background;
    public String        title;
    public int           fontColor;


    /** The system makes the provider with this constructor to deliver its broadcasts (the taps). */
    public CointossWidget() {
        this.context = null;
    }

    public CointossWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        this.context = context;
        updateWidget(context, appWidgetManager, appWidgetId);
    }

    /**
     * bg_def maps to bg_3 here, and an empty title shows "Yes" until the first toss.
     */
    public final void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        SharedPreferences widgetPrefs = StringUtils2.getWidgetPreferences(context, appWidgetId, 0, "widget_data_");
        this.background = widgetPrefs.getString("background", "bg_def");
        this.fontColor = widgetPrefs.getInt("font_color", -1);
        this.title = widgetPrefs.getString("title", "");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.coin_toss_widget);
        if ("bg_def".equals(this.background)) {
            this.background = "bg_3";
        }
        remoteViews.setTextViewText(R.id.coin_text, this.title);
        if (TextUtils.isEmpty(this.title)) {
            remoteViews.setTextViewText(R.id.coin_text, "Yes");
        }
        // The request code is the widget id, so each widget keeps its own PendingIntent and
        // appWidgetId extra under FLAG_UPDATE_CURRENT.
        Intent intent = new Intent(context, CointossWidget.class);
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        intent.putExtra("appWidgetId", appWidgetId);
        remoteViews.setOnClickPendingIntent(R.id.coin_image, PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // Since bg_def was already swapped for bg_3 above, this test skips only an empty name.
        if (!TextUtils.isEmpty(this.background) && !"bg_def".equals(this.background)) {
            remoteViews.setImageViewBitmap(R.id.coin_bg, BaseWidgets.loadDrawableBitmap(context, this.background));
        }
        int color = this.fontColor;
        if (color != -1) {
            remoteViews.setTextColor(R.id.coin_text, getPaletteColor(color));
        }
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            SharedPreferences.Editor editor = context.getSharedPreferences("widget_data_" + appWidgetId, Context.MODE_PRIVATE).edit();
            editor.clear();
            editor.apply();
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if ("android.appwidget.action.APPWIDGET_UPDATE".equals(intent.getAction())) {
            int widgetId = intent.getIntExtra("appWidgetId", -1);
            // Ids of 0 or below, including the -1 default for a missing extra, are ignored.
            if (widgetId > 0) {
                SharedPreferences widgetPrefs = StringUtils2.getWidgetPreferences(context, widgetId, 0, "widget_data_");
                // Math.random() is in [0, 1), so values above 0.5 give "Yes" and the rest "No",
                // about even odds; the result overwrites any stored title.
                boolean heads = Math.random() > 0.5d;
                String coinText = heads ? "Yes" : "No";
                SharedPreferences.Editor editor = widgetPrefs.edit();
                editor.putBoolean("coin_side", heads);
                editor.putString("title", coinText);
                editor.apply();
                updateWidget(context, AppWidgetManager.getInstance(context), widgetId);
            }
        }
    }
}
