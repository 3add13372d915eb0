/*
 * Lucky-number widget driven by two broadcasts and an is_animating flag in the widget's
 * preferences. A tap sets the flag and redraws, which shows the flipper and schedules the
 * animation runnables; the ACTION_ANIMATION_END broadcast clears the flag, stores a new number
 * from 0 to 100 and redraws to show it. updateWidget rebuilds the whole RemoteViews from
 * preferences on each call.
 */
package com.collection.widgetbox.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;

import com.r.launcher.cool.R;

import unnamed.BitmapUtils4;
import unnamed.DispatchRunnable2;
import unnamed.FlipRunnable;
import unnamed.StringUtils2;
import unnamed.ViewUtils;

public class DigitalwheelWidget extends BaseWidgets {
    public static final int defaultValue = 0;
    public final Context context;
    public String        background;

    /** The system makes the provider with this constructor to deliver its broadcasts (the taps). */
    public DigitalwheelWidget() {
        this.context = null;
    }

    public DigitalwheelWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        this.context = context;
        updateWidget(context, appWidgetManager, appWidgetId);
    }

    public final void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        SharedPreferences widgetPrefs = StringUtils2.getWidgetPreferences(context, appWidgetId, 0, "widget_data_");
        this.background = widgetPrefs.getString("background", "bg_def");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.digital_wheel_widget);
        boolean isAnimating = widgetPrefs.getBoolean("is_animating", false);
        // With no stored number, a random one is drawn on each render but not saved.
        // (int)(Math.random() * 101) gives 0 to 100: for example 0.999 * 101 = 100.899, cut to
        // 100.
        int luckyNumber = widgetPrefs.getInt("lucky_number", (int) (Math.random() * 101.0d));
        // While animating, the number is hidden, and the flipper is shown and reset to its first
        // child. Four steps are posted 90 ms apart, and a final runnable at 360 ms follows the last
        // step.
        if (isAnimating) {
            remoteViews.setViewVisibility(R.id.wheel_text, View.GONE);
            remoteViews.setViewVisibility(R.id.view_flipper, View.VISIBLE);
            remoteViews.setDisplayedChild(R.id.view_flipper, 0);
            Handler handler = new Handler(Looper.getMainLooper());
            for (int index = 0; index < 4; index++) {
                handler.postDelayed(new FlipRunnable(remoteViews, index, appWidgetManager, appWidgetId, 1), index * 90);
            }
            handler.postDelayed(new DispatchRunnable2(appWidgetId, 2, context), 360L);
        } else {
            remoteViews.setViewVisibility(R.id.wheel_text, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.view_flipper, View.GONE);
            remoteViews.setTextViewText(R.id.wheel_text, String.valueOf(luckyNumber));
        }
        // The request code is the widget id, so taps on different widgets keep separate
        // PendingIntents and extras.
        Intent intent = new Intent(context, DigitalwheelWidget.class);
        ViewUtils.putIndexedExtra("ACTION_DIGITAL_WHEEL_CLICK_", appWidgetId, intent, "appWidgetId", appWidgetId);
        remoteViews.setOnClickPendingIntent(R.id.widget_container, PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // bg_def falls back to the bg_3 drawable; either bitmap is already rounded by dp_20 in
        // loadDrawableBitmap before applyMask.
        remoteViews.setImageViewBitmap(R.id.wheel_bg, BitmapUtils4.applyMask("bg_def".equals(this.background) ? BaseWidgets.loadDrawableBitmap(context, "bg_3") : BaseWidgets.loadDrawableBitmap(context, this.background), null));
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
        // Any action beginning with ACTION_DIGITAL_WHEEL_CLICK_ counts as a tap; super.onReceive
        // runs first, so standard widget broadcasts still reach AppWidgetProvider.
        if (intent.getAction() != null && intent.getAction().startsWith("ACTION_DIGITAL_WHEEL_CLICK_")) {
            int widgetId = intent.getIntExtra("appWidgetId", -1);
            // Ids of 0 or below, including the -1 default for a missing extra, are ignored.
            if (widgetId > 0) {
                SharedPreferences.Editor editor = context.getSharedPreferences("widget_data_" + widgetId, Context.MODE_PRIVATE).edit();
                // Only the flag is written here; the number changes when the animation-end
                // broadcast arrives.
                editor.putBoolean("is_animating", true);
                editor.apply();
                updateWidget(context, AppWidgetManager.getInstance(context), widgetId);
                return;
            }
        } else {
            if ("com.collection.widgetbox.ACTION_ANIMATION_END".equals(intent.getAction())) {
                int widgetId = intent.getIntExtra("appWidgetId", -1);
                if (widgetId > 0) {
                    SharedPreferences widgetPrefs = StringUtils2.getWidgetPreferences(context, widgetId, 0, "widget_data_");
                    // Same 0 to 100 range as the fallback in updateWidget; the number and the
                    // cleared flag go into one edit, and the redraw below then shows the number.
                    int random = (int) (Math.random() * 101.0d);
                    SharedPreferences.Editor editor2 = widgetPrefs.edit();
                    editor2.putBoolean("is_animating", false);
                    editor2.putInt("lucky_number", random);
                    editor2.apply();
                    updateWidget(context, AppWidgetManager.getInstance(context), widgetId);
                    return;
                }
                return;
            }
        }
    }
}
