/*
 * Draws one battery widget from its saved settings and pushes it to the host. The constructor
 * reads the widget's widget_data_ preferences and picks one of fifteen library battery widget
 * classes by the id string, which builds its views. It then adds the saved text colour, an
 * optional rounded drawable background and a palette font colour. Finally it wires a tap on the
 * background to EditActivity and calls updateAppWidget. If the chosen widget has no RemoteViews,
 * nothing is sent.
 */
package com.collection.widgetbox.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.collection.widgetbox.edit.EditActivity;
import com.r.launcher.cool.R;
import com.dalnorio.lib.base.widgets.BaseWidget;
import com.dalnorio.lib.battery.BlackYellowBatteryWidget;
import com.dalnorio.lib.battery.Capsule1BatteryWidget;
import com.dalnorio.lib.battery.Capsule2BatteryWidget;
import com.dalnorio.lib.battery.Capsule3BatteryWidget;
import com.dalnorio.lib.battery.CapsuleBatteryWidget;
import com.dalnorio.lib.battery.CatBatteryWidget;
import com.dalnorio.lib.battery.Cell1BatteryWidget;
import com.dalnorio.lib.battery.CellBatteryWidget;
import com.dalnorio.lib.battery.HeartBatteryWidget;
import com.dalnorio.lib.battery.HorseBatteryWidget;
import com.dalnorio.lib.battery.RainbowBatteryWidget;
import com.dalnorio.lib.battery.RingBatteryWidget;
import com.dalnorio.lib.battery.SimpleCircle1BatteryWidget;
import com.dalnorio.lib.battery.SimpleCircleBatteryWidget;
import com.dalnorio.lib.battery.WeekBatteryWidget;

import unnamed.BitmapUtils4;
import unnamed.StringUtils2;
import unnamed.ViewUtils;
import unnamed.ViewUtils4;

public class LibBatteryWidgets extends BaseWidgets{

    /**
     * widgetId selects both the preferences and the host widget to update, while id selects the
     * battery style.
     */
    public LibBatteryWidgets(int widgetId, AppWidgetManager appWidgetManager, Context context, String id) {
        BaseWidget widget = null;
        SharedPreferences prefs = StringUtils2.getWidgetPreferences(context, widgetId, 0, "widget_data_");
        // theme is read as an int and handed to setTextColor, with 0 when unset.
        int textColor = prefs.getInt("theme", 0);
        String backgroundId = prefs.getString("background", "");
        String borderId = prefs.getString("border", "");
        // font_color is an index into colorPalette, with -1 when nothing is saved.
        int fontId = prefs.getInt("font_color", -1);
        Intent powerIntent;

        // id must be one of Battery_1 to Battery_15. Any other value leaves widget null, and the
        // setTextColor call after the switch throws a NullPointerException.
        switch (id) {
            case "Battery_1":
                widget = new CapsuleBatteryWidget();
                widget.setContext(context);
                ((CapsuleBatteryWidget) widget).updateWidget(widgetId, context, ViewUtils4.registerReceiverFiltered(Intent.ACTION_BATTERY_CHANGED, context, null, Context.RECEIVER_NOT_EXPORTED));
                break;
            case "Battery_2":
                widget = new SimpleCircleBatteryWidget();
                widget.setContext(context);
                ((SimpleCircleBatteryWidget) widget).updateWidget(widgetId, context, ViewUtils4.registerReceiverFiltered(Intent.ACTION_BATTERY_CHANGED, context, null, Context.RECEIVER_NOT_EXPORTED));
                break;
            case "Battery_3":
                widget = new HeartBatteryWidget();
                widget.setContext(context);
                ((HeartBatteryWidget) widget).updateWidget(widgetId, context);
                break;
            case "Battery_4":
                widget = new RingBatteryWidget();
                widget.setContext(context);
                ((RingBatteryWidget) widget).updateBatteryWidget(widgetId, context, ViewUtils4.registerReceiverFiltered(Intent.ACTION_BATTERY_CHANGED, context, null, Context.RECEIVER_NOT_EXPORTED));
                break;
            case "Battery_5":
                widget = new Capsule1BatteryWidget();
                widget.setContext(context);
                powerIntent = ViewUtils4.registerReceiverFiltered(Intent.ACTION_BATTERY_CHANGED, context, null, Context.RECEIVER_NOT_EXPORTED);
                ((Capsule1BatteryWidget) widget).updateWidget(widgetId, context, powerIntent);
                break;
            case "Battery_6":
                widget = new CellBatteryWidget();
                widget.setContext(context);
                Intent intent = ViewUtils4.registerReceiverFiltered(Intent.ACTION_BATTERY_CHANGED, context, null, Context.RECEIVER_NOT_EXPORTED);
                // Battery_6 and Battery_14 draw only when that intent is non-null, while the other
                // styles pass it on as it is.
                if (intent != null) {
                    ((CellBatteryWidget) widget).drawBatteryWidget(widgetId, context, intent);
                }
                break;
            case "Battery_7":
                widget = new RainbowBatteryWidget();
                widget.setContext(context);
                ((RainbowBatteryWidget) widget).updateBatteryWidget(widgetId, context);
                break;
            case "Battery_8":
                widget = new HorseBatteryWidget();
                widget.setContext(context);
                ((HorseBatteryWidget) widget).updateWidget(widgetId, context, ViewUtils4.registerReceiverFiltered(Intent.ACTION_BATTERY_CHANGED, context, null, Context.RECEIVER_NOT_EXPORTED));
                break;
            case "Battery_9":
                widget = new CatBatteryWidget();
                widget.setContext(context);
                ((CatBatteryWidget) widget).updateWidget(widgetId, context);
                break;
            case "Battery_10":
                widget = new BlackYellowBatteryWidget();
                widget.setContext(context);
                ((BlackYellowBatteryWidget) widget).updateWidget(widgetId, context, ViewUtils4.registerReceiverFiltered(Intent.ACTION_BATTERY_CHANGED, context, null, Context.RECEIVER_NOT_EXPORTED));
                break;
            case "Battery_11":
                widget = new WeekBatteryWidget();
                widget.setContext(context);
                ((WeekBatteryWidget) widget).updateWidget(widgetId, context);
                break;
            case "Battery_12":
                widget = new Capsule2BatteryWidget();
                widget.setContext(context);
                ((Capsule2BatteryWidget) widget).updateWidget(widgetId, context, ViewUtils4.registerReceiverFiltered(Intent.ACTION_BATTERY_CHANGED, context, null, Context.RECEIVER_NOT_EXPORTED));
                break;
            case "Battery_13":
                widget = new Capsule3BatteryWidget();
                widget.setContext(context);
                ((Capsule3BatteryWidget) widget).updateWidget(widgetId, context, ViewUtils4.registerReceiverFiltered(Intent.ACTION_BATTERY_CHANGED, context, null, Context.RECEIVER_NOT_EXPORTED));
                break;
            case "Battery_14":
                widget = new Cell1BatteryWidget();
                widget.setContext(context);
                powerIntent = ViewUtils4.registerReceiverFiltered(Intent.ACTION_BATTERY_CHANGED, context, null, Context.RECEIVER_NOT_EXPORTED);
                if (powerIntent != null) {
                    ((Cell1BatteryWidget) widget).drawBatteryWidget(widgetId, context, powerIntent);
                }
                break;
            case "Battery_15":
                widget = new SimpleCircle1BatteryWidget();
                widget.setContext(context);
                ((SimpleCircle1BatteryWidget) widget).updateWidget(widgetId, context, ViewUtils4.registerReceiverFiltered(Intent.ACTION_BATTERY_CHANGED, context, null, Context.RECEIVER_NOT_EXPORTED));
                break;
        }

        // Runs for every style after its own update call, so the colour lands on views the style
        // has already built.
        widget.setTextColor(textColor);

        // bg_gif and bg_def keep the style's own background. Any other value is treated as a
        // drawable resource name.
        if (!TextUtils.equals(backgroundId, "bg_gif")
                && !TextUtils.equals(backgroundId, "bg_def")) {
            int resIdBg = context.getResources().getIdentifier(backgroundId,
                    "drawable", context.getPackageName());
            // getIdentifier returns 0 for an unknown name, so a missing drawable leaves the
            // background as the style drew it.
            if (resIdBg > 0) {
                Bitmap dstBitmap = BitmapFactory.decodeResource(context.getResources(), resIdBg);
                // Rounded by BitmapUtils4 using the dp_20 dimension before it is placed in
                // lib_widget_background.
                Bitmap bitmap = BitmapUtils4.roundCorners(R.dimen.dp_20, context, dstBitmap);
                bitmap.getClass();
                // getRemoteViews can return null, so every use is guarded.
                if (widget.getRemoteViews() != null) {
                    widget.getRemoteViews().setImageViewBitmap(R.id.lib_widget_background, bitmap);
                }
            }
        }

        // Skipped for the -1 default. A saved index must lie inside colorPalette or the lookup
        // throws.
        if(fontId>=0){
            widget.applyTextColor(colorPalette[fontId]);
        }

        if (widget.getRemoteViews() != null) {
            // A tap on the background opens EditActivity for this widget, named Battery, with the
            // size and type taken from its preferences.
            Intent updateIntent = new Intent(context, EditActivity.class);
            ViewUtils.putIndexedExtra("Update_action_", widgetId, updateIntent, "need_update_widget_id", widgetId);

            updateIntent.putExtra("widget_name", "Battery");
            updateIntent.putExtra("widget_size", prefs.getString("widget_size", ""));
            updateIntent.putExtra("CATEGORY", prefs.getString("type", ""));
            // All widgets share request code 0. FLAG_UPDATE_CURRENT replaces the extras of a
            // matching PendingIntent with these, and FLAG_IMMUTABLE keeps the host from changing
            // them.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            widget.getRemoteViews().setOnClickPendingIntent(R.id.lib_widget_background, pendingIntent);
            // The views are sent only here, after the background, colours and click have all been
            // applied.
            appWidgetManager.updateAppWidget(widgetId, widget.getRemoteViews());
        }
    }

}
