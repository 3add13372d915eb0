/*
 * Builds and pushes the home-screen views for ten calendar widget styles, picking the style from
 * the number that follows "Calendar" in the widget name. updateWidget does the work. It reads
 * per-widget preferences, picks a layout, wires the tap intents and paints a background and text
 * color for the theme. It then applies the stored background, border and palette overrides,
 * connects date grids to DateGridServices for types 4, 5, 6, 8 and 9, and draws a five-day strip
 * for type 7 before handing the views to AppWidgetManager. Fields hold the state of the last
 * updateWidget call, and lastColor carries over between calls to trigger one rebuild when the grid
 * color changes. onReceive flips a stored click flag and refreshes the grid, and onUpdate reruns
 * updateWidget for every id and then posts a ShortcutUpdateRunnable.
 */
package com.collection.widgetbox.widgets;

import unnamed.StringUtils2;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.collection.widgetbox.edit.EditActivity;
import com.r.launcher.cool.R;

import java.util.Calendar;
import java.util.Random;

import unnamed.BitmapScaler;
import unnamed.CalendarUtils;
import unnamed.ViewUtils4;
import unnamed.PrefKeyUtils;
import unnamed.ShortcutUpdateRunnable;
import unnamed.StringUtils;

/**
 * One renderer bound to a context, manager and widget name. The constructor renders once, and
 * every later updateWidget call replaces remoteViews and the theme fields.
 */
public class CalendarWidget extends BaseWidgets {
    public final Context context;
    public final AppWidgetManager appWidgetManager;
    public final String widgetName;
    /**
     * Indexed by calendarType - 1, so "Calendar3" uses index 2 and layout_3. Type 8 never reads
     * this array because it chooses between layout_8 and layout_8_1. Any number outside 1..10
     * throws ArrayIndexOutOfBoundsException here.
     */
    public final int[] layouts = new int[]{
            R.layout.calendar_widget_layout_1,
            R.layout.calendar_widget_layout_2,
            R.layout.calendar_widget_layout_3,
            R.layout.calendar_widget_layout_4,
            R.layout.calendar_widget_layout_5,
            R.layout.calendar_widget_layout_6,
            R.layout.calendar_widget_layout_7,
            R.layout.calendar_widget_layout_8,
            R.layout.calendar_widget_layout_9,
            R.layout.calendar_widget_layout_10,
    };
    public SharedPreferences prefs;
    public RemoteViews remoteViews;
    public int fontColor;
    public int theme;
    public int widgetId = -1;
    public int calendarType;
    public int bgTextColor;
    /**
     * Opacity of the tv_bg text in type 4: 0.05 for theme 0 and 0.2 for every other theme.
     */
    public float alpha;
    public int textColor = Color.WHITE;
    /**
     * Used only by type 6, which builds its stretched or rounded background here instead of in
     * bitmap.
     */
    public Bitmap scaledBackground;
    /**
     * In type 8 this holds the drawable shown in current_date_iv. Types 5 and 6 store color ints
     * in it instead.
     */
    public int dateIconRes;

    public String title;
    /**
     * Boxed Boolean that is read from the "calendar" preference before the type-8 branch unboxes
     * it.
     */
    public Boolean showTasks;
    /**
     * Text color last handed to the date grid. It starts white, so a non-white color on the first
     * run causes exactly one extra rebuild. The second run finds the two colors equal and stops.
     */
    public int lastColor = Color.WHITE;
    public String borderName;
    public int borderId;
    /**
     * Preference name of the chosen background. "bg_def" keeps the theme background, "bg_gif"
     * re-sends the theme bitmap, and any other name is loaded through
     * BaseWidgets.loadDrawableBitmap.
     */
    public String background;
    /**
     * Theme background built by the first switch. Types 6 and 9 do not assign it, so it can still
     * hold a bitmap from an earlier call.
     */
    public Bitmap bitmap;

    /**
     * Parses the style number and renders immediately, so building an instance already pushes
     * views for appWidgetId. A name without a number after "Calendar" throws
     * NumberFormatException.
     */
    public CalendarWidget(int appWidgetId, AppWidgetManager appWidgetManager, Context context, String widgetName) {
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        // "Calendar10" becomes "10" and then 10. The value is parsed again in updateWidget, so
        // later calls with another name switch styles.
        calendarType = Integer.parseInt(widgetName.replace("Calendar", ""));
        widgetId = appWidgetId;
        this.widgetName = widgetName;
        updateWidget(appWidgetId, appWidgetManager, context, widgetName);
    }

    /**
     * Rebuilds the whole RemoteViews for one widget and sends it. It runs in this order: choose a
     * layout, read the preferences, set the tap intents, apply the theme, apply the overrides,
     * apply the final text color, attach the grid adapter, draw the type-7 strip, and finally
     * update and notify. The grid step can call this method again once when the text color
     * changes.
     */
    public final void updateWidget(int appWidgetId, AppWidgetManager appWidgetManager, Context context, String widgetName) {
        calendarType = Integer.parseInt(widgetName.replace("Calendar", ""));
        int layoutId;
        // Type 8 reads preferences before the layout exists because its layout depends on the
        // "calendar" (show tasks) flag.
        if (calendarType == 8) {
            prefs = StringUtils2.getWidgetPreferences(context, appWidgetId, Context.MODE_PRIVATE, "widget_data_");
            Boolean showTasks = prefs.getBoolean("calendar", false);
            layoutId = showTasks ? R.layout.calendar_widget_layout_8_1 : R.layout.calendar_widget_layout_8;
        } else {
            layoutId = layouts[calendarType - 1];
        }
        remoteViews = new RemoteViews(context.getPackageName(), layoutId);
        // Reloaded for every type from the same "widget_data_" store, so the type-8 read above and
        // this one see the same values.
        prefs = StringUtils2.getWidgetPreferences(context, appWidgetId, Context.MODE_PRIVATE, "widget_data_");
        background = prefs.getString("background", "bg_def");
        fontColor = prefs.getInt("font_color", Color.WHITE);
        theme = prefs.getInt("theme", 0);
        showTasks = prefs.getBoolean("calendar", false);
        title = prefs.getString("title", "");
        // Only the exact size string "4x2" selects the medium border. For example, a border name
        // "b_" becomes "b_medium" at 4x2 and "b_1_small" at any other size.
        boolean medium = TextUtils.equals(prefs.getString("widget_size", "widget_size_def"), "4x2");
        borderName = medium ? prefs.getString("border", "") + "medium" : prefs.getString("border", "") + "1_small";
        // getIdentifier returns 0 when no drawable has that name, and the borderId > 0 check below
        // then skips the border.
        borderId = context.getResources().getIdentifier(borderName, "drawable", context.getPackageName());
        Intent intent = new Intent(context, EditActivity.class);
        PrefKeyUtils.putUpdateAction("Update_action_", appWidgetId, intent, "need_update_widget_id", appWidgetId);
        // The edit screen receives the fixed name "Calendar" plus the stored size and category,
        // not the numbered widgetName.
        intent.putExtra("widget_name", "Calendar");
        intent.putExtra("widget_size", prefs.getString("widget_size", ""));
        intent.putExtra("CATEGORY", prefs.getString("type", ""));
        // With request code 0, FLAG_UPDATE_CURRENT replaces the extras of any existing matching
        // PendingIntent instead of creating a second one. FLAG_IMMUTABLE stops the receiver from
        // altering the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intent itemIntent = new Intent(context, CalendarWidget.class);
        // Putting the widget id in the action keeps each widget's toggle PendingIntent distinct,
        // and onReceive parses the id back out of this string.
        itemIntent.setAction("TOGGLE_CLICK_ACTION_" + appWidgetId);
        PendingIntent singleItemPendingIntent = PendingIntent.getBroadcast(context, 0, itemIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // In type 8 the icon opens the editor and a tap on the background sends the toggle
        // broadcast. Every other type opens the editor from both the background and view_up_grid.
        if (calendarType == 8) {
            remoteViews.setOnClickPendingIntent(R.id.iv_icon, pendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.rl_bg, singleItemPendingIntent);

        } else {
            remoteViews.setOnClickPendingIntent(R.id.rl_bg, pendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.view_up_grid, pendingIntent);

        }
        // Types 3, 5, 9 and 10 keep this white in the switch below, so no earlier call's color stays.
        textColor = Color.WHITE;
        // Chooses the background and base text color for each type and theme. Any theme value past
        // the listed branches falls into that type's last else, so type 4 with theme 2 or theme 7
        // both get bg_46.
        switch (calendarType) {
            case 1:
                if (theme == 0) {
                    bitmap = BitmapScaler.createRoundedBitmap(this.context, R.drawable.bg_2, R.dimen.dp_20);
                    textColor = Color.BLACK;
                } else {
                    textColor = Color.WHITE;
                    bitmap = BitmapScaler.createRoundedBitmap(this.context, R.drawable.bg_1, R.dimen.dp_20);
                }
                remoteViews.setImageViewBitmap(R.id.iv_bg, bitmap);
                break;
            case 2:
                // Type 2 paints a solid 150dp square in the theme color, then rounds its corners
                // with the dp_20 radius.
                Bitmap mutableBitmap = Bitmap.createBitmap(this.context.getResources().getDimensionPixelOffset(R.dimen.dp_150), this.context.getResources().getDimensionPixelOffset(R.dimen.dp_150), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(mutableBitmap);
                Paint paint = new Paint();
                if (theme == 0) {
                    paint.setColor(0xff18465d);
                } else {
                    paint.setColor(0xffeb0081);
                }
                textColor = Color.WHITE;
                Rect rect = new Rect(0, 0, this.context.getResources().getDimensionPixelOffset(R.dimen.dp_150), this.context.getResources().getDimensionPixelOffset(R.dimen.dp_150));
                canvas.drawRect(rect, paint);
                bitmap = BitmapScaler.roundCorners(R.dimen.dp_20, this.context, mutableBitmap);
                remoteViews.setImageViewBitmap(R.id.iv_bg, bitmap);
                break;
            case 3:
                // Type 3 colors its text views directly and shows a resource image. It still
                // decodes bitmap so that the "bg_gif" override below has something to show.
                if (theme == 0) {
                    bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.bg_calendar_white);
                    remoteViews.setImageViewResource(R.id.iv_bg, R.drawable.bg_calendar_white);
                    remoteViews.setTextColor(R.id.week_day_tv, Color.BLACK);
                    remoteViews.setTextColor(R.id.day_of_month_tv, 0xffff0b16);
                    remoteViews.setTextColor(R.id.year_and_month_tv, Color.BLACK);

                } else {
                    bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.bg_calendar_deep);
                    remoteViews.setImageViewResource(R.id.iv_bg, R.drawable.bg_calendar_deep);
                    remoteViews.setTextColor(R.id.week_day_tv, Color.WHITE);
                    remoteViews.setTextColor(R.id.day_of_month_tv, Color.WHITE);
                    remoteViews.setTextColor(R.id.year_and_month_tv, Color.WHITE);

                }
                break;
            case 4:
                if (theme == 0) {

                    bitmap = BitmapScaler.createRoundedBitmap(this.context, R.drawable.bg_2, R.dimen.dp_20);
                    textColor = Color.BLACK;
                    bgTextColor = Color.BLACK;
                    alpha = 0.05f;

                } else if (theme == 1) {
                    textColor = Color.WHITE;
                    bgTextColor = Color.WHITE;
                    alpha = 0.2f;
                    bitmap = BitmapScaler.createRoundedBitmap(this.context, R.drawable.bg_1, R.dimen.dp_20);
                } else {
                    textColor = Color.WHITE;
                    bgTextColor = Color.WHITE;
                    alpha = 0.2f;
                    bitmap = BitmapScaler.createRoundedBitmap(this.context, R.drawable.bg_46, R.dimen.dp_20);
                }
                remoteViews.setImageViewBitmap(R.id.iv_bg, bitmap);
                break;
            case 5:
                if (theme == 0) {
                    dateIconRes = Color.BLACK;
                    bitmap = BitmapScaler.createRoundedBitmap(this.context, R.drawable.bg_calendar_5_1, R.dimen.dp_20);
                } else {
                    dateIconRes = Color.WHITE;
                    bitmap = BitmapScaler.createRoundedBitmap(this.context, R.drawable.bg_calendar_5_2, R.dimen.dp_20);
                }
                remoteViews.setImageViewBitmap(R.id.iv_bg, bitmap);
                break;
            case 6:
                if (theme == 0) {
                    // Stretches bg_2 to twice its width (x scale 2, y scale 1) with filtering,
                    // then rounds the corners. A 100x50 source becomes 200x50.
                    Bitmap bitmapMirror = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.bg_2);
                    Matrix matrix = new Matrix();
                    matrix.postScale(2, 1);
                    int width = bitmapMirror.getWidth();
                    int height = bitmapMirror.getHeight();
                    Bitmap reversedBitmap = Bitmap.createBitmap(bitmapMirror, 0, 0, width, height, matrix, true);
                    scaledBackground = BitmapScaler.roundCorners(R.dimen.dp_20, this.context, reversedBitmap);
                    dateIconRes = 0xffff0b16;
                    textColor = Color.BLACK;
                } else if (theme == 1) {
                    // The middle theme of type 6 uses a prebuilt drawable with the smaller dp_16
                    // radius instead of stretching.
                    scaledBackground = BitmapScaler.createRoundedBitmap(this.context, R.drawable.bg_calendar_6_2, R.dimen.dp_16);
                    dateIconRes = Color.BLACK;
                    textColor = Color.WHITE;
                } else {
                    Bitmap mirrorBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.bg_46);
                    Matrix matrix = new Matrix();
                    matrix.postScale(2, 1);
                    int width = mirrorBitmap.getWidth();
                    int height = mirrorBitmap.getHeight();
                    Bitmap reversedBitmap = Bitmap.createBitmap(mirrorBitmap, 0, 0, width, height, matrix, true);
                    scaledBackground = BitmapScaler.roundCorners(R.dimen.dp_20, this.context, reversedBitmap);
                    dateIconRes = 0xffff0b16;
                    textColor = Color.WHITE;
                }
                // Type 6 pushes its theme color here. The second switch below repeats this with
                // the palette-adjusted textColor, which can override it.
                remoteViews.setImageViewBitmap(R.id.iv_bg, scaledBackground);
                remoteViews.setTextColor(R.id.year_and_month_tv, textColor);
                remoteViews.setTextColor(R.id.week_day_tv, textColor);
                remoteViews.setTextColor(R.id.tv_bg, textColor);
                remoteViews.setTextColor(R.id.year_and_month_tv, textColor);
                break;
            case 7:

                if (theme == 0) {
                    bitmap = BitmapScaler.createRoundedBitmap(this.context, R.drawable.bg_calendar_7, R.dimen.dp_0);
                    textColor = 0xfff9df92;
                } else if (theme == 1) {
                    bitmap = BitmapScaler.createRoundedBitmap(this.context, R.drawable.bg_2, R.dimen.dp_20);
                    textColor = Color.BLACK;
                } else {
                    textColor = Color.WHITE;
                    bitmap = BitmapScaler.createRoundedBitmap(this.context, R.drawable.bg_1, R.dimen.dp_20);
                }
                remoteViews.setImageViewBitmap(R.id.iv_bg, bitmap);
                // Type 7 colors year_tv and day_of_month_tv only with the theme color. The palette
                // never reaches these views because the second switch has no case 7, though the
                // strip bitmaps below do use the final textColor.
                remoteViews.setTextColor(R.id.year_tv, textColor);
                remoteViews.setTextColor(R.id.day_of_month_tv, textColor);


                break;
            // showTasks selects a second set of backgrounds and fills the right1..right4 icons.
            // Tasks themes from 3 upward also show right_iv. Tasks mode handles themes 0–5 with
            // anything higher going to its last branch, and non-task mode does the same with
            // themes 0–6.
            case 8:
                if (showTasks) {
                    if (theme == 0) {
                        textColor = 0xffa85310;
                        dateIconRes = R.drawable.calendar_1_4;
                        bitmap = BitmapScaler.createRoundedBitmap(this.context, R.drawable.bg_calendar_8_6, R.dimen.dp_0);
                        remoteViews.setImageViewResource(R.id.iv_icon, R.drawable.calendar_1_1);
                        remoteViews.setTextColor(R.id.iv_title, 0xffa85310);
                        remoteViews.setImageViewResource(R.id.right1, R.drawable.calendar_6_2);
                        remoteViews.setImageViewResource(R.id.right2, R.drawable.calendar_6_3);
                        remoteViews.setImageViewResource(R.id.right3, R.drawable.calendar_6_2);
                        remoteViews.setImageViewResource(R.id.right4, R.drawable.calendar_6_3);
                    } else if (theme == 1) {
                        textColor = 0xff7010a8;
                        dateIconRes = R.drawable.calendar_12_7;
                        bitmap = BitmapScaler.createRoundedBitmap(this.context, R.drawable.bg_calendar_8_17, R.dimen.dp_0);
                        remoteViews.setImageViewResource(R.id.iv_icon, R.drawable.calendar_12_1);
                        remoteViews.setTextColor(R.id.iv_title, 0xff7010a8);
                        remoteViews.setImageViewResource(R.id.right1, R.drawable.calendar_12_4);
                        remoteViews.setImageViewResource(R.id.right2, R.drawable.calendar_12_4);
                        remoteViews.setImageViewResource(R.id.right3, R.drawable.calendar_12_4);
                        remoteViews.setImageViewResource(R.id.right4, R.drawable.calendar_12_4);

                    } else if (theme == 2) {
                        textColor = 0xff39a620;
                        dateIconRes = R.drawable.calendar_2_4;
                        bitmap = BitmapScaler.createRoundedBitmap(this.context, R.drawable.bg_calendar_8_7, R.dimen.dp_0);
                        remoteViews.setImageViewResource(R.id.iv_icon, R.drawable.calendar_2_1);
                        remoteViews.setTextColor(R.id.iv_title, 0xff39a620);
                        remoteViews.setImageViewResource(R.id.right1, R.drawable.calendar_9_4);
                        remoteViews.setImageViewResource(R.id.right2, R.drawable.calendar_6_3);
                        remoteViews.setImageViewResource(R.id.right3, R.drawable.calendar_9_4);
                        remoteViews.setImageViewResource(R.id.right4, R.drawable.calendar_6_3);

                    } else if (theme == 3) {
                        textColor = 0xff2d9cdb;
                        dateIconRes = R.drawable.calendar_8_5;
                        bitmap = BitmapScaler.createRoundedBitmap(this.context, R.drawable.bg_calendar_8_8, R.dimen.dp_0);
                        remoteViews.setImageViewResource(R.id.iv_icon, R.drawable.calendar_8_1);
                        remoteViews.setTextColor(R.id.iv_title, 0xff2d9cdb);
                        remoteViews.setImageViewResource(R.id.right1, R.drawable.calendar_8_4);
                        remoteViews.setImageViewResource(R.id.right2, R.drawable.calendar_8_4);
                        remoteViews.setImageViewResource(R.id.right3, R.drawable.calendar_8_4);
                        remoteViews.setImageViewResource(R.id.right4, R.drawable.calendar_8_4);
                        remoteViews.setViewVisibility(R.id.right_iv, View.VISIBLE);
                    } else if (theme == 4) {
                        textColor = 0xffab71cb;
                        dateIconRes = R.drawable.calendar_12_7;
                        bitmap = BitmapScaler.createRoundedBitmap(this.context, R.drawable.bg_calendar_8_9, R.dimen.dp_0);
                        remoteViews.setImageViewResource(R.id.iv_icon, R.drawable.calendar_9_1);
                        remoteViews.setTextColor(R.id.iv_title, 0xffab71cb);
                        remoteViews.setImageViewResource(R.id.right1, R.drawable.calendar_9_4);
                        remoteViews.setImageViewResource(R.id.right2, R.drawable.calendar_9_4);
                        remoteViews.setImageViewResource(R.id.right3, R.drawable.calendar_9_4);
                        remoteViews.setImageViewResource(R.id.right4, R.drawable.calendar_9_4);
                        remoteViews.setViewVisibility(R.id.right_iv, View.VISIBLE);
                    } else if (theme == 5) {
                        textColor = 0xffff8a8a;
                        dateIconRes = R.drawable.calendar_15_5;
                        bitmap = BitmapScaler.createRoundedBitmap(this.context, R.drawable.bg_calendar_8_14, R.dimen.dp_0);
                        remoteViews.setImageViewResource(R.id.iv_icon, R.drawable.calendar_15_1);
                        remoteViews.setTextColor(R.id.iv_title, 0xffff8a8a);
                        remoteViews.setImageViewResource(R.id.right1, R.drawable.calendar_15_4);
                        remoteViews.setImageViewResource(R.id.right2, R.drawable.calendar_15_4);
                        remoteViews.setImageViewResource(R.id.right3, R.drawable.calendar_15_4);
                        remoteViews.setImageViewResource(R.id.right4, R.drawable.calendar_15_4);
                        remoteViews.setViewVisibility(R.id.right_iv, View.VISIBLE);

                    } else {
                        textColor = 0xffffad63;
                        dateIconRes = R.drawable.calendar_16_5;
                        bitmap = BitmapScaler.createRoundedBitmap(this.context, R.drawable.bg_calendar_8_15, R.dimen.dp_0);
                        remoteViews.setImageViewResource(R.id.iv_icon, R.drawable.calendar_16_1);
                        remoteViews.setTextColor(R.id.iv_title, 0xffffad63);
                        remoteViews.setImageViewResource(R.id.right1, R.drawable.calendar_16_4);
                        remoteViews.setImageViewResource(R.id.right2, R.drawable.calendar_16_4);
                        remoteViews.setImageViewResource(R.id.right3, R.drawable.calendar_16_4);
                        remoteViews.setImageViewResource(R.id.right4, R.drawable.calendar_16_4);
                        remoteViews.setViewVisibility(R.id.right_iv, View.VISIBLE);
                    }
                } else {
                    if (theme == 0) {
                        textColor = 0xffa85310;
                        dateIconRes = R.drawable.calendar_1_4;
                        bitmap = BitmapScaler.createRoundedBitmap(this.context, R.drawable.bg_calendar_8_1, R.dimen.dp_0);
                        remoteViews.setImageViewResource(R.id.iv_icon, R.drawable.calendar_1_1);
                        remoteViews.setTextColor(R.id.iv_title, 0xffa85310);

                    } else if (theme == 1) {
                        textColor = 0xff7010a8;
                        dateIconRes = R.drawable.calendar_12_7;
                        bitmap = BitmapScaler.createRoundedBitmap(this.context, R.drawable.bg_calendar_8_1, R.dimen.dp_0);
                        remoteViews.setImageViewResource(R.id.iv_icon, R.drawable.calendar_12_1);
                        remoteViews.setTextColor(R.id.iv_title, 0xff7010a8);
                    } else if (theme == 2) {
                        // The title color set in this branch differs from textColor, but the
                        // second switch later recolors iv_title with textColor for every type-8
                        // theme.
                        textColor = 0xff70dc59;
                        dateIconRes = R.drawable.calendar_2_4;
                        bitmap = BitmapScaler.createRoundedBitmap(this.context, R.drawable.bg_calendar_8_2, R.dimen.dp_0);
                        remoteViews.setImageViewResource(R.id.iv_icon, R.drawable.calendar_2_1);
                        remoteViews.setTextColor(R.id.iv_title, 0xff39a620);
                    } else if (theme == 3) {
                        textColor = 0xfffa8c9e;
                        dateIconRes = R.drawable.calendar_3_4;
                        bitmap = BitmapScaler.createRoundedBitmap(this.context, R.drawable.bg_calendar_8_3, R.dimen.dp_0);
                        remoteViews.setImageViewResource(R.id.iv_icon, R.drawable.calendar_3_1);
                        remoteViews.setTextColor(R.id.iv_title, 0xffff4e68);
                    } else if (theme == 4) {
                        textColor = 0xffd59c59;
                        dateIconRes = R.drawable.calendar_4_4;
                        bitmap = BitmapScaler.createRoundedBitmap(this.context, R.drawable.bg_calendar_8_4, R.dimen.dp_0);
                        remoteViews.setImageViewResource(R.id.iv_icon, R.drawable.calendar_4_1);
                        remoteViews.setTextColor(R.id.iv_title, 0xff835217);
                    } else if (theme == 5) {
                        textColor = Color.WHITE;
                        dateIconRes = R.drawable.calendar_12_7;
                        bitmap = BitmapScaler.createRoundedBitmap(this.context, R.drawable.bg_calendar_8_5, R.dimen.dp_0);
                        remoteViews.setImageViewResource(R.id.iv_icon, R.drawable.calendar_5_1);
                        remoteViews.setTextColor(R.id.iv_title, Color.WHITE);
                    } else if (theme == 6) {
                        textColor = Color.WHITE;
                        dateIconRes = R.drawable.calendar_2_4;
                        bitmap = BitmapScaler.createRoundedBitmap(this.context, R.drawable.bg_calendar_8_12, R.dimen.dp_0);
                        remoteViews.setImageViewResource(R.id.iv_icon, R.drawable.calendar_13_1);
                        remoteViews.setTextColor(R.id.iv_title, Color.WHITE);
                    } else {
                        textColor = 0xff4d4759;
                        dateIconRes = R.drawable.calendar_12_7;
                        bitmap = BitmapScaler.createRoundedBitmap(this.context, R.drawable.bg_calendar_8_13, R.dimen.dp_0);
                        remoteViews.setImageViewResource(R.id.iv_icon, R.drawable.calendar_14_1);
                        remoteViews.setTextColor(R.id.iv_title, 0xff4d4759);
                    }
                }
                // current_date_iv receives dateIconRes as a drawable resource id, which only this
                // type-8 path assigns that way.
                remoteViews.setImageViewBitmap(R.id.iv_bg, bitmap);
                remoteViews.setImageViewResource(R.id.current_date_iv, dateIconRes);

                break;
            case 9:
                // Type 9 sets only a resource background and leaves bitmap untouched.
                remoteViews.setImageViewResource(R.id.iv_bg, R.drawable.bg_calendar_9);
                remoteViews.setTextColor(R.id.week_day_tv, Color.WHITE);
                break;
            case 10:
                bitmap = BitmapScaler.createRoundedBitmap(this.context, R.drawable.bg_calendar_10, R.dimen.dp_20);
                remoteViews.setTextColor(R.id.week_day_tv, Color.WHITE);
                remoteViews.setImageViewBitmap(R.id.iv_bg, bitmap);

                break;
        }
        // This runs after the theme switch, so a stored background replaces whatever image the
        // theme put in iv_bg.
        if (!TextUtils.equals(background, "bg_def")) {
            if (TextUtils.equals(background, "bg_gif")) {
                remoteViews.setImageViewBitmap(R.id.iv_bg, bitmap);
            } else {
                Bitmap bitmap = BaseWidgets.loadDrawableBitmap(this.context, background);
                remoteViews.setImageViewBitmap(R.id.iv_bg, bitmap);
            }
        }
        // The border goes on its own iv_border view with a dp_18 radius, layered over the
        // background rather than merged into it.
        if (borderId > 0) {
            Bitmap bitmap = BitmapScaler.createRoundedBitmap(this.context, borderId, R.dimen.dp_18);
            remoteViews.setImageViewBitmap(R.id.iv_border, bitmap);
        }
        // A palette result of white means no override. For example, a black theme color with a
        // white palette result stays black, while a red palette result replaces the black.
        textColor = getPaletteColor(fontColor) == Color.WHITE ? textColor : getPaletteColor(fontColor);
        // Applies the final color to each type's text views. Type 7 has no case here because it
        // draws its text into bitmaps further down.
        switch (calendarType) {
            case 1:
            case 2:

                getPaletteColor(fontColor);
                remoteViews.setTextColor(R.id.week_day_tv, textColor);
                remoteViews.setTextColor(R.id.day_of_month_tv, textColor);
                remoteViews.setTextColor(R.id.year_and_month_tv, textColor);

                break;
            case 3:
                // Type 3 colours its three text views in the theme switch and leaves textColor
                // white there. They are only replaced when the palette gives a non-white color.
                if (textColor != Color.WHITE) {
                    remoteViews.setTextColor(R.id.week_day_tv, textColor);
                    remoteViews.setTextColor(R.id.day_of_month_tv, textColor);
                    remoteViews.setTextColor(R.id.year_and_month_tv, textColor);

                }

                break;
            // Type 4 has no body and falls through to type 6, so both color week_day_tv,
            // year_and_month_tv and tv_bg.
            case 4:

            case 6:
                remoteViews.setTextColor(R.id.week_day_tv, textColor);
                remoteViews.setTextColor(R.id.year_and_month_tv, textColor);
                remoteViews.setTextColor(R.id.tv_bg, textColor);
                break;
            case 5:
                remoteViews.setTextColor(R.id.year_and_month_tv, textColor);
                break;
            case 8:
                // This overwrites the per-theme iv_title colors set above, so the title ends up in
                // textColor. When tasks are shown, the four task rows follow the same color.
                remoteViews.setTextColor(R.id.iv_title, textColor);
                if (showTasks) {
                    remoteViews.setTextColor(R.id.task1, textColor);
                    remoteViews.setTextColor(R.id.task2, textColor);
                    remoteViews.setTextColor(R.id.task3, textColor);
                    remoteViews.setTextColor(R.id.task4, textColor);
                }
                break;
            case 9:
            case 10:

                remoteViews.setTextColor(R.id.week_day_tv, textColor);
                break;


        }
        // The random number becomes the MIME type of the grid intent. Intents that differ in data
        // or type are not filterEquals, so each update's adapter intent differs from the previous
        // one.
        Random rand = new Random();
        int rand_int1 = rand.nextInt(1000);
        // Only the grid styles (4, 5, 6, 8 and 9) attach DateGridServices. Each one sends the
        // style number and final text color and stores that color as "calendar_font_color".
        // commit() finishes that write before the adapter is set.
        switch (calendarType) {

            case 4: {

                // background text color with the theme's alpha in the top byte
                remoteViews.setTextColor(R.id.tv_bg, (Math.min(255, Math.max(0, (int) (alpha * 255.0F))) << 24) + (bgTextColor & 0xffffff));

                // Unlike the other grid styles, type 4 does not add a "widget_id" extra; the id
                // reaches the service only through the data URI and the action.
                Intent gridIntent = new Intent(this.context, DateGridServices.class);
                gridIntent.setDataAndType(Uri.parse("" + appWidgetId), String.valueOf(rand_int1));
                gridIntent.setAction("calendar_grid_view_" + appWidgetId);
                gridIntent.putExtra("calendar_id", calendarType);
                gridIntent.putExtra("font_color", textColor);
                prefs.edit().putInt("calendar_font_color", textColor).commit();
                // Types 4 and 8 set the adapter through both the widget-id overload and the
                // two-argument form. Types 5, 6 and 9 use only the two-argument form.
                remoteViews.setRemoteAdapter(appWidgetId, R.id.grid_date, gridIntent);
                remoteViews.setRemoteAdapter(R.id.grid_date, gridIntent);
                // When the color differs from the one stored on the previous call, the color is
                // recorded and the whole widget is rebuilt once. With unchanged preferences, the
                // rerun computes the same color and does not recurse again.
                if (lastColor != textColor) {
                    lastColor = textColor;
                    updateWidget(appWidgetId, this.appWidgetManager, this.context, this.widgetName);
                }
                break;
            }
            case 9: {

                Intent gridIntent = new Intent(this.context, DateGridServices.class);
                gridIntent.setAction("calendar_grid_view_" + appWidgetId);
                gridIntent.setDataAndType(Uri.parse("" + appWidgetId), String.valueOf(rand_int1));
                gridIntent.putExtra("calendar_id", calendarType);
                gridIntent.putExtra("widget_id", appWidgetId);
                gridIntent.putExtra("font_color", textColor);
                prefs.edit().putInt("calendar_font_color", textColor).commit();
                remoteViews.setRemoteAdapter(R.id.grid_date, gridIntent);
                if (lastColor != textColor) {
                    lastColor = textColor;
                    updateWidget(appWidgetId, this.appWidgetManager, this.context, this.widgetName);
                }
                break;
            }
            case 5:

                Intent intent1 = new Intent(this.context, DateGridServices.class);
                intent1.setDataAndType(Uri.parse("" + appWidgetId), String.valueOf(rand_int1));
                intent1.setAction("calendar_grid_view_" + appWidgetId);
                intent1.putExtra("calendar_id", calendarType);
                intent1.putExtra("widget_id", appWidgetId);
                intent1.putExtra("font_color", textColor);
                prefs.edit().putInt("calendar_font_color", textColor).commit();
                remoteViews.setRemoteAdapter(R.id.grid_date, intent1);
                if (lastColor != textColor) {
                    lastColor = textColor;
                    updateWidget(appWidgetId, this.appWidgetManager, this.context, this.widgetName);
                }
                break;
            case 6: {
                Intent gridIntent = new Intent(this.context, DateGridServices.class);
                gridIntent.setAction("calendar_grid_view_" + appWidgetId);
                gridIntent.setDataAndType(Uri.parse("" + appWidgetId), String.valueOf(rand_int1));
                gridIntent.putExtra("calendar_id", calendarType);
                gridIntent.putExtra("widget_id", appWidgetId);
                gridIntent.putExtra("font_color", textColor);
                prefs.edit().putInt("calendar_font_color", textColor).commit();
                remoteViews.setRemoteAdapter(R.id.grid_date, gridIntent);
                if (lastColor != textColor) {
                    lastColor = textColor;
                    updateWidget(appWidgetId, this.appWidgetManager, this.context, this.widgetName);
                }
                break;
            }
            case 8: {
                Intent gridIntent = new Intent(this.context, DateGridServices.class);
                gridIntent.setAction("calendar_grid_view_" + appWidgetId);
                gridIntent.setDataAndType(Uri.parse("" + appWidgetId), String.valueOf(rand_int1));
                gridIntent.putExtra("calendar_id", calendarType);
                gridIntent.putExtra("widget_id", appWidgetId);
                gridIntent.putExtra("font_color", textColor);
                prefs.edit().putInt("calendar_font_color", textColor).commit();

                remoteViews.setRemoteAdapter(appWidgetId, R.id.grid_date, gridIntent);
                remoteViews.setRemoteAdapter(R.id.grid_date, gridIntent);
                // Type 8 shows the stored "title" preference, which is an empty string when none
                // was saved.
                remoteViews.setTextViewText(R.id.iv_title, title);
                if (lastColor != textColor) {
                    lastColor = textColor;
                    updateWidget(appWidgetId, this.appWidgetManager, this.context, this.widgetName);
                }
                break;
            }
        }

        // Type 7 builds a five-day strip around today. The date moves by -1 (yesterday), -1 (two
        // days back), +3 (tomorrow) and +1 (two days ahead). For example, on Wednesday the 15th it
        // yields Mon 13, Tue 14, Thu 16 and Fri 17, and Calendar.add carries month changes, so on
        // the 1st "yesterday" is the last day of the previous month.
        if (calendarType == 7) {
            Calendar cal = Calendar.getInstance();
            int day_of_month = cal.get(Calendar.DAY_OF_MONTH);
            int day_of_week = cal.get(Calendar.DAY_OF_WEEK);
            cal.add(Calendar.DAY_OF_MONTH, -1);
            int lastDayTwo = cal.get(Calendar.DAY_OF_WEEK);
            int lastDay_date_Two = cal.get(Calendar.DAY_OF_MONTH);
            cal.add(Calendar.DAY_OF_MONTH, -1);
            int lastDayOne = cal.get(Calendar.DAY_OF_WEEK);
            int lastDay_date_one = cal.get(Calendar.DAY_OF_MONTH);
            cal.add(Calendar.DAY_OF_MONTH, 3);
            int nextDayFour = cal.get(Calendar.DAY_OF_WEEK);
            int nextDay_date_four = cal.get(Calendar.DAY_OF_MONTH);
            cal.add(Calendar.DAY_OF_MONTH, +1);
            int nextDayFive = cal.get(Calendar.DAY_OF_WEEK);
            int nextDay_date_five = cal.get(Calendar.DAY_OF_MONTH);
            String date;
            // Days from 10 upward print as-is, and smaller days go through StringUtils.prefixed
            // with "0".
            if (day_of_month >= 10) {
                date = String.valueOf(day_of_month);
            } else {
                date = StringUtils.prefixed(day_of_month, "0");
            }
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives a 0..6
            // index, and substring(0, 3) requires each name to have at least three characters.
            Bitmap dayOfWeekPicture = CalendarUtils.makeCircleBitmap(this.context, CalendarUtils.WEEK_DAY_NAMES[day_of_week - 1].substring(0, 3), date, textColor);
            Bitmap lastDayOnePicture = CalendarUtils.makeSmallBitmap(this.context, CalendarUtils.WEEK_DAY_NAMES[(lastDayOne - 1) % 7].substring(0, 3), String.valueOf(lastDay_date_one < 10 ? StringUtils.prefixed(lastDay_date_one, "0") : lastDay_date_one), textColor);
            Bitmap lastDayTwoPicture = CalendarUtils.makeSmallBitmap(this.context, CalendarUtils.WEEK_DAY_NAMES[(lastDayTwo - 1) % 7].substring(0, 3), String.valueOf(lastDay_date_Two < 10 ? StringUtils.prefixed(lastDay_date_Two, "0") : lastDay_date_Two), textColor);
            Bitmap nextDayFourPicture = CalendarUtils.makeSmallBitmap(this.context, CalendarUtils.WEEK_DAY_NAMES[(nextDayFour - 1) % 7].substring(0, 3), String.valueOf(nextDay_date_four < 10 ? StringUtils.prefixed(nextDay_date_four, "0") : nextDay_date_four), textColor);
            Bitmap nextDayFivePicture = CalendarUtils.makeSmallBitmap(this.context, CalendarUtils.WEEK_DAY_NAMES[(nextDayFive - 1) % 7].substring(0, 3), String.valueOf(nextDay_date_five < 10 ? StringUtils.prefixed(nextDay_date_five, "0") : nextDay_date_five), textColor);


            if (calendarType == 7) {
                // Slot layout: left_iv holds two days back, last_iv yesterday, current_iv today,
                // next_iv tomorrow and right_iv two days ahead.
                remoteViews.setImageViewBitmap(R.id.current_iv, dayOfWeekPicture);
                remoteViews.setImageViewBitmap(R.id.left_iv, lastDayOnePicture);
                remoteViews.setImageViewBitmap(R.id.right_iv, nextDayFivePicture);
                remoteViews.setImageViewBitmap(R.id.next_iv, nextDayFourPicture);
                remoteViews.setImageViewBitmap(R.id.last_iv, lastDayTwoPicture);
                // The month and year text views are hidden in favour of image views, because the
                // custom fonts are rendered into bitmaps.
                remoteViews.setViewVisibility(R.id.month_tv, View.GONE);
                remoteViews.setViewVisibility(R.id.year_tv, View.GONE);
                remoteViews.setViewVisibility(R.id.month_iv, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.year_iv, View.VISIBLE);

                cal = Calendar.getInstance();
                int realYear = cal.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based (January is 0) and is used directly as the index
                // into CalendarUtils.MONTH_NAMES.
                int realMonth = cal.get(Calendar.MONTH);
                // Each typeface stays null when its font asset cannot be loaded, and that null is
                // passed on to textBitmap.
                Typeface tf = null;
                Typeface boldTf = null;
                try {
                    tf = Typeface.createFromAsset(this.context.getAssets(), "fonts/NewYorkSmall-RegularItalic.otf");
                } catch (Exception e) {
                    // fall back to the default typeface
                }
                // The year is drawn at sp_12 in the regular italic font, and the month is drawn at
                // sp_24 in the bold font, both in the final textColor.
                Bitmap year_bitmap = BitmapScaler.textBitmap(this.context.getResources().getDimensionPixelSize(R.dimen.sp_12), textColor, tf, ViewUtils4.concatIntString(realYear, ""));
                remoteViews.setImageViewBitmap(R.id.year_iv, year_bitmap);
                try {
                    boldTf = Typeface.createFromAsset(this.context.getAssets(), "fonts/NewYorkSmall-Bold.otf");
                } catch (Exception e) {
                    // fall back to the default typeface
                }
                Bitmap month_bitmap = BitmapScaler.textBitmap(this.context.getResources().getDimensionPixelSize(R.dimen.sp_24), textColor, boldTf, CalendarUtils.MONTH_NAMES[realMonth] + "");
                remoteViews.setImageViewBitmap(R.id.month_iv, month_bitmap);

            }
        }
        // Pushes the finished views, then tells the grid_date collection to reload so the adapter
        // picks up the new color.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.grid_date);
    }

    /**
     * Copy of the value from the last toggle. The persisted "isClick" preference is what carries
     * the state from one broadcast to the next.
     */
    public boolean clicked = false;

    /**
     * Handles the per-widget toggle broadcast. "TOGGLE_CLICK_ACTION_42" yields widget 42, whose
     * "isClick" flag in the separate "WidgetState_" store is inverted and saved asynchronously
     * with apply(). Only the grid data is refreshed; the rest of the views are not rebuilt here.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        intent.getAction();
        final String action = intent.getAction();
        if (action != null && action.startsWith("TOGGLE_CLICK_ACTION_")) {
            int widgetId = Integer.parseInt(action.replace("TOGGLE_CLICK_ACTION_", ""));
            final SharedPreferences prefs = StringUtils2.getWidgetPreferences(context, widgetId, Context.MODE_PRIVATE, "WidgetState_");
            clicked = !prefs.getBoolean("isClick", false);
            prefs.edit().putBoolean("isClick", clicked).apply();
            final AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            mgr.notifyAppWidgetViewDataChanged(widgetId, R.id.grid_date);
        }
    }

    /**
     * Rebuilds every requested widget using this instance's widgetName for all ids. After that it
     * posts one ShortcutUpdateRunnable per id with zero delay. They run in posting order on the
     * Handler's thread after onUpdate returns, and new Handler() needs that thread to have a
     * Looper.
     */
    @Override
    public final void onUpdate(Context context, final AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            updateWidget(appWidgetId, appWidgetManager, context, widgetName);
        }
        final int N = appWidgetIds.length;
        final Handler mHandler = new Handler();
        for (int i = 0; i < N; i++) {
            final int appWidgetId = appWidgetIds[i];
            mHandler.postDelayed(new ShortcutUpdateRunnable(this, context, appWidgetManager, appWidgetId, mHandler), 0);
        }
    }


}
