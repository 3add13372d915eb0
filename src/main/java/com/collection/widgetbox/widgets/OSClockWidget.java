/*
 * Builds the RemoteViews of one clock home-screen widget and publishes them, all in one
 * constructor pass. The number after "Clock" in the class string and the widget's saved settings
 * pick a layout, then background pictures, dial and text colours, a border, avatar or app-icon
 * slots and date pictures are applied in that order before AppWidgetManager.updateAppWidget pushes
 * the result. Most choices switch on the type number 1..39 and index small per-type arrays with
 * the saved theme, so each type accepts only the theme range its arrays cover. Static helpers turn
 * drawables into bitmaps, cut icons to a shape, paint plain theme squares and look up an installed
 * clock app. Instance helpers bind app launch clicks and step the type 21 ferris pointer, each
 * pushing its own update through the shared remoteViews.
 */
package com.collection.widgetbox.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.collection.widgetbox.edit.EditActivity;
import com.r.launcher.cool.R;

import java.util.Objects;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import unnamed.ActionRunnable5;
import unnamed.BitmapUtils4;
import unnamed.CalendarWidget2;
import unnamed.ClockView2;
import unnamed.ReceiverCompat;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import unnamed.ViewUtils;

/**
 * One instance holds the state of one widget build. Creating it is the refresh: the constructor
 * does all the work and calls updateAppWidget before returning. colorPalette, used for font
 * colours, and loadDrawableBitmap are inherited from BaseWidgets.
 */
public class OSClockWidget extends BaseWidgets {
    // Layouts per theme for the widget types that have several colour variants
    public static final HashMap layoutsClock1 = new HashMap();
    public static final HashMap layoutsClock2 = new HashMap();
    public static final HashMap layoutsClock5 = new HashMap();
    public static final HashMap layoutsClock9 = new HashMap();
    public static final HashMap layoutsClock13 = new HashMap();
    public static final HashMap layoutsClock14 = new HashMap();
    public static final HashMap layoutsClock20 = new HashMap();

    /**
     * Twelve drawables, one for each avatar slot in order. Together with cakeIds, catIds and
     * boardIds they are the image sets that the String-style path in the border step chooses from
     * by name.
     */
    public static final int[] avatarIds = {
            R.drawable.avatar_1, R.drawable.avatar_2, R.drawable.avatar_3,
            R.drawable.avatar_4, R.drawable.avatar_5, R.drawable.avatar_6,
            R.drawable.avatar_7, R.drawable.avatar_8, R.drawable.avatar_9,
            R.drawable.avatar_10, R.drawable.avatar_11, R.drawable.avatar_12
    };

    public static final int[] cakeIds = {
            R.drawable.cake_1, R.drawable.cake_2, R.drawable.cake_3,
            R.drawable.cake_4, R.drawable.cake_5, R.drawable.cake_6,
            R.drawable.cake_7, R.drawable.cake_8, R.drawable.cake_9,
            R.drawable.cake_10, R.drawable.cake_11, R.drawable.cake_12
    };

    public static final int[] catIds = {
            R.drawable.cat_1, R.drawable.cat_2, R.drawable.cat_3,
            R.drawable.cat_4, R.drawable.cat_5, R.drawable.cat_6,
            R.drawable.cat_7, R.drawable.cat_8, R.drawable.cat_9,
            R.drawable.cat_10, R.drawable.cat_11, R.drawable.cat_12
    };

    public static final int[] boardIds = {
            R.drawable.board_1, R.drawable.board_2, R.drawable.board_3,
            R.drawable.board_4, R.drawable.board_5, R.drawable.board_6,
            R.drawable.board_7, R.drawable.board_8, R.drawable.board_9,
            R.drawable.board_10, R.drawable.board_11, R.drawable.board_12
    };

    /**
     * Indexed by clockType - 1, so only types 1 and 2 read it, when their dial numbers are
     * retinted in the text colour.
     */
    public final int[] dialNumIds;
    /**
     * Type 9 tints this dial picture in the font-colour step, and type 19 tints dialNum6Id.
     */
    public final int dialNum3Id;
    public final int dialNum6Id;
    /**
     * Frame number, 1..60, last shown by updateGearPointer. It starts at 0, which no frame has, so
     * the first call always draws.
     */
    public int lastFerrisIndex;
    public final int widgetId;
    public final Context context;
    public final AppWidgetManager appWidgetManager;
    /**
     * Parsed from the class string. It indexes layoutIds and bgIdGroups at clockType - 1 and
     * selects every per-type branch, so it must be 1..39.
     */
    public final int clockType;
    /**
     * Index of the colour variant in the per-type arrays and maps. Each type accepts only as many
     * themes as its arrays have entries, for example 0..4 for types 1 and 2 and 0..1 for type 9.
     */
    public final int theme;
    /**
     * Selects the image set row for type 20's twelve slots, so it must be 0..3 there.
     */
    public final int style;
    /**
     * Drawable name of a chosen background, or bg_def when the type keeps its own.
     */
    public final String background;
    /**
     * Prefix of the border drawable name; border_none removes the border.
     */
    public final String border;
    /**
     * Index into colorPalette, or -1 when no font colour is chosen.
     */
    public final int fontColor;
    public final RemoteViews remoteViews;
    /**
     * Set on clock_dial_background when not null; otherwise mainBitmap is set there instead. Type
     * 5 skips that step.
     */
    public Bitmap backgroundBitmap;
    /**
     * Starts at the int default 0. Only the type switches or a chosen font colour set it.
     */
    public int textColor;
    public Bitmap mainBitmap;
    /**
     * Holds the last tinted dial or centre picture. Several steps overwrite it, and only the ones
     * that also call setImageViewBitmap change what is shown.
     */
    public Bitmap dialBitmap;
    public Bitmap customBackgroundBitmap;
    /**
     * Created only for type 21, to post the ferris pointer runnable on the main thread.
     */
    public Handler handler;
    /**
     * Set only by types 3 and 6, from their asset fonts, when the date pictures are drawn.
     */
    public Typeface typeface;

    static {
        // Keys are theme numbers. A theme with no key makes the constructor's get return null, and
        // the unboxing to int then throws a NullPointerException. The keys for types 9, 13, 14 and
        // 20 point at the ios_7, ios_11, ios_12 and ios_20 layout files.
        layoutsClock1.put(0, R.layout.clock_widget_ios_1_green);
        layoutsClock1.put(1, R.layout.clock_widget_ios_1_red);
        layoutsClock1.put(2, R.layout.clock_widget_ios_1_blue);
        layoutsClock1.put(3, R.layout.clock_widget_ios_1_yellow);
        layoutsClock1.put(4, R.layout.clock_widget_ios_1_purple);
        layoutsClock2.put(0, R.layout.clock_widget_ios_2_green);
        layoutsClock2.put(1, R.layout.clock_widget_ios_2_red);
        layoutsClock2.put(2, R.layout.clock_widget_ios_2_blue);
        layoutsClock2.put(3, R.layout.clock_widget_ios_2_yellow);
        layoutsClock2.put(4, R.layout.clock_widget_ios_2_purple);
        layoutsClock5.put(0, R.layout.clock_widget_ios_5_purple);
        layoutsClock5.put(1, R.layout.clock_widget_ios_5_yellow);
        layoutsClock9.put(0, R.layout.clock_widget_ios_7_white);
        layoutsClock9.put(1, R.layout.clock_widget_ios_7_black);
        layoutsClock13.put(0, R.layout.clock_widget_ios_11_white);
        layoutsClock13.put(1, R.layout.clock_widget_ios_11_black);
        layoutsClock13.put(2, R.layout.clock_widget_ios_11_blue);
        layoutsClock13.put(3, R.layout.clock_widget_ios_11_pink);
        layoutsClock14.put(0, R.layout.clock_widget_ios_12_white);
        layoutsClock14.put(1, R.layout.clock_widget_ios_12_black);
        layoutsClock20.put(0, R.layout.clock_widget_ios_20_pink);
        layoutsClock20.put(1, R.layout.clock_widget_ios_20_purple);
        layoutsClock20.put(2, R.layout.clock_widget_ios_20_yellow);
        layoutsClock20.put(3, R.layout.clock_widget_ios_20_blue);
    }

    /**
     * cls must be "Clock" followed by an integer 1..39. The stored theme and style must fall
     * within the ranges that the chosen type's arrays cover, or an index or unboxing exception
     * ends the build before anything is pushed.
     */
    public OSClockWidget(int widgetId, AppWidgetManager appWidgetManager, Context context, String cls) {
        // Default layout for each type, read at clockType - 1 (39 entries). Types 1, 2, 5, 9, 13,
        // 14 and 20 take their layout from the theme maps instead, so their entries here are
        // reached only through those maps' own values.
        int[] layoutIds = {
                R.layout.clock_widget_ios_1_green,
                R.layout.clock_widget_ios_2_green,
                R.layout.clock_widget_ios_3,
                R.layout.clock_widget_ios_4,
                R.layout.clock_widget_ios_5_preview,
                R.layout.clock_widget_ios_6,
                R.layout.clock_widget_ios_3_42,
                R.layout.clock_widget_ios_4_42,
                R.layout.clock_widget_ios_7_preview,
                R.layout.clock_widget_ios_8,
                R.layout.clock_widget_ios_9,
                R.layout.clock_widget_ios_10,
                R.layout.clock_widget_ios_11_preview,
                R.layout.clock_widget_ios_12_preview,
                R.layout.clock_widget_ios_13,
                R.layout.clock_widget_ios_14,
                R.layout.clock_widget_ios_15,
                R.layout.clock_widget_ios_16,
                R.layout.clock_widget_ios_17,
                R.layout.clock_widget_ios_20_pink,
                R.layout.clock_widget_ios_21,
                R.layout.clock_widget_ios_22,
                R.layout.clock_widget_ios_23,
                R.layout.clock_widget_ios_24,
                R.layout.clock_widget_ios_25,
                R.layout.clock_widget_ios_26,
                R.layout.clock_widget_ios_27,
                R.layout.clock_widget_ios_28,
                R.layout.clock_widget_ios_29,
                R.layout.clock_widget_ios_30,
                R.layout.clock_widget_ios_31,
                R.layout.clock_widget_ios_32,
                R.layout.clock_widget_ios_33,
                R.layout.clock_widget_ios_34,
                R.layout.clock_widget_ios_35,
                R.layout.clock_widget_ios_36,
                R.layout.clock_widget_ios_37,
                R.layout.clock_widget_ios_38,
                R.layout.clock_widget_ios_39
        };
        // Background tint for themes 0..4 of types 1 and 2. dialTintColors, below, tints their
        // dial numbers for the same five themes in the same order.
        int[] bgTintColors = {
                -2033951,
                -8482,
                -4005378,
                -331107,
                -1255425
        };
        // Background tint for type 13, themes 0..3.
        int[] clock13Colors = {
                -1,
                -16777216,
                -1,
                -1
        };
        // Tint for type 9's centre and scale pictures, themes 0..1.
        int[] clock9Colors = {
                -16777216,
                -1
        };
        int[] dialTintColors = {
                -2144762290,
                -2132794772,
                -2145546241,
                -2138603499,
                -2138031363
        };
        // Default background row for each type, at clockType - 1, 39 rows. Rows with two entries
        // offer one picture per theme; the rest have one picture for every theme.
        int[][] bgIdGroups = {
                {R.drawable.clock_bg_1},
                {R.drawable.clock_2_bg},
                {R.drawable.bg_clock_3_1, R.drawable.bg_clock_3_2},
                {R.drawable.bg_shalow, R.drawable.bg_deep},
                {R.drawable.clock_bg_5_1, R.drawable.clock_bg_5_2},
                {R.drawable.clock_bg_6_1, R.drawable.clock_bg_6_2},
                {R.drawable.bg_clock_3_1, R.drawable.bg_clock_3_2},
                {R.drawable.bg_shalow, R.drawable.bg_deep},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1},
                {R.drawable.clock_bg_1}
        };
        this.dialNumIds = new int[]{
                R.drawable.clock_dial_num_1,
                R.drawable.clock_dial_num_2
        };
        this.dialNum3Id = R.drawable.clock_dial_num_3;
        this.dialNum6Id = R.drawable.clock_dial_num_6;

        this.lastFerrisIndex = 0;
        this.widgetId = widgetId;
        this.context = context;
        this.appWidgetManager = appWidgetManager;

        // Every occurrence of "Clock" is removed and the remainder parsed, so "Clock15" gives 15.
        // A remainder that is not an integer throws NumberFormatException before any view is
        // built.
        int parseInt = Integer.parseInt(cls.replace("Clock", ""));
        this.clockType = parseInt;

        Context applicationContext = context;
        // Settings are kept per widget id. theme and style default to 0, background to "bg_def"
        // (the type's own, as the other widgets take it), border to an empty string, and
        // font_color to -1, meaning no colour chosen.
        SharedPreferences sharedPreferences = StringUtils2.getWidgetPreferences(applicationContext, widgetId, 0, "widget_data_");
        this.theme = sharedPreferences.getInt("theme", 0);
        this.style = sharedPreferences.getInt("style", 0);
        this.background = sharedPreferences.getString("background", "bg_def");
        this.border = sharedPreferences.getString("border", "");
        this.fontColor = sharedPreferences.getInt("font_color", -1);

        String widgetName = cls;

        // The class string picks the layout. The seven types with colour variants look theirs up
        // by theme, and that theme must be a key of the map.
        if (widgetName.equals("Clock1")) {
            this.remoteViews = new RemoteViews(
                    applicationContext.getPackageName(),
                    ((Integer) layoutsClock1.get(Integer.valueOf(this.theme))).intValue());
        } else if (widgetName.equals("Clock2")) {
            this.remoteViews = new RemoteViews(
                    applicationContext.getPackageName(),
                    ((Integer) layoutsClock2.get(Integer.valueOf(this.theme))).intValue());
        } else if (widgetName.equals("Clock5")) {
            this.remoteViews = new RemoteViews(
                    applicationContext.getPackageName(),
                    ((Integer) layoutsClock5.get(Integer.valueOf(this.theme))).intValue());
        } else if (widgetName.equals("Clock9")) {
            this.remoteViews = new RemoteViews(
                    applicationContext.getPackageName(),
                    ((Integer) layoutsClock9.get(Integer.valueOf(this.theme))).intValue());
        } else if (widgetName.equals("Clock13")) {
            this.remoteViews = new RemoteViews(
                    applicationContext.getPackageName(),
                    ((Integer) layoutsClock13.get(Integer.valueOf(this.theme))).intValue());
        } else if (widgetName.equals("Clock14")) {
            this.remoteViews = new RemoteViews(
                    applicationContext.getPackageName(),
                    ((Integer) layoutsClock14.get(Integer.valueOf(this.theme))).intValue());
        } else if (widgetName.equals("Clock20")) {
            this.remoteViews = new RemoteViews(
                    applicationContext.getPackageName(),
                    ((Integer) layoutsClock20.get(Integer.valueOf(this.theme))).intValue());
        } else {
            // Every other type takes layoutIds[clockType - 1]. A type outside 1..39 throws
            // ArrayIndexOutOfBoundsException here.
            this.remoteViews = new RemoteViews(
                    applicationContext.getPackageName(),
                    layoutIds[this.clockType - 1]);
        }

        RemoteViews remoteViews = this.remoteViews;
        int[] idArray = bgIdGroups[this.clockType - 1];
        // Clamps theme to the row's last index: theme 3 on a two-entry row gives index 1, and on a
        // one-entry row gives 0.
        int index = Math.min(this.theme, idArray.length - 1);

        int bgResId;
        // Only the seven listed types let the theme choose the row entry; all others take entry 0.
        // Only types 1, 2 and 13 go on to use the decoded bitmap.
        if (this.clockType != 3
                && this.clockType != 4
                && this.clockType != 6
                && this.clockType != 7
                && this.clockType != 8
                && this.clockType != 9
                && this.clockType != 22) {
            bgResId = idArray[0];
        } else {
            bgResId = idArray[index];
        }
        // The drawable is cast to BitmapDrawable, so bgResId must name a bitmap resource, not a
        // vector or shape.
        Bitmap bitmap = ((BitmapDrawable) applicationContext.getResources().getDrawable(bgResId)).getBitmap();

        // Builds each type's default pictures. Some types fill mainBitmap and others
        // backgroundBitmap, and several also set dial, centre or overlay images directly on their
        // views.
        switch (this.clockType) {
            case 1:
                // Type 1 tints its background with bgTintColors[theme] and its dial numbers with
                // dialTintColors[theme], so theme must be 0..4. The tinted numbers are shown and
                // also kept in dialBitmap.
                this.mainBitmap = BitmapUtils4.tint(bitmap, bgTintColors[this.theme]);
                remoteViews.setImageViewBitmap(
                        R.id.clock_dial_num,
                        this.dialBitmap = BitmapUtils4.tint(((BitmapDrawable) applicationContext.getResources().getDrawable(R.drawable.clock_dial_num_1)).getBitmap(), dialTintColors[this.theme]));
                break;
            case 2:
                // Type 2 does the same as type 1 with its own dial number picture.
                this.mainBitmap = BitmapUtils4.tint(bitmap, bgTintColors[this.theme]);
                remoteViews.setImageViewBitmap(
                        R.id.clock_dial_num,
                        this.dialBitmap = BitmapUtils4.tint(((BitmapDrawable) applicationContext.getResources().getDrawable(R.drawable.clock_dial_num_2)).getBitmap(), dialTintColors[this.theme]));
                break;
            case 3:
                // Type 3 indexes row 2 directly by theme rather than using the clamped bgResId, so
                // theme must be 0 or 1. The picture goes through ViewUtils.loadBitmapWithFilter
                // with the dp_22 dimension.
                this.mainBitmap = ViewUtils.loadBitmapWithFilter(
                        applicationContext,
                        bgIdGroups[2][this.theme],
                        applicationContext,
                        R.dimen.dp_22);
                this.textColor = Color.WHITE;
                break;
            case 4:
                this.mainBitmap = ViewUtils.loadBitmapWithFilter(
                        applicationContext,
                        bgIdGroups[3][this.theme],
                        applicationContext,
                        R.dimen.dp_22);
                // Theme 0 or 1 picks both the text colour and the overlay drawn on clock_bg_up.
                int[] fc = {-10257243, -1};
                this.textColor = fc[this.theme];
                if (this.theme == 0) {
                    remoteViews.setImageViewResource(R.id.clock_bg_up, R.drawable.clock_three_dime_shalow_4);
                } else {
                    remoteViews.setImageViewResource(R.id.clock_bg_up, R.drawable.clock_three_dime_deep_4);
                }
                break;
            case 6:
                // Type 6 takes its theme picture from row 5, with the dp_60 dimension, and white
                // text.
                this.mainBitmap = ViewUtils.loadBitmapWithFilter(
                        applicationContext,
                        bgIdGroups[5][this.theme],
                        applicationContext,
                        R.dimen.dp_60);
                this.textColor = Color.WHITE;
                break;
            case 7:
                // Type 7 reuses row 2, which lists the same drawables as its own row 6, and
                // stretches the picture to exactly dp_300 by dp_150 pixels. The x and y factors
                // are independent, so a 600 by 400 source with targets 900 and 450 scales by 1.5
                // across and 1.125 down.
                Bitmap bmp7 = BitmapFactory.decodeResource(
                        applicationContext.getResources(),
                        bgIdGroups[2][this.theme]);
                Matrix mat7 = new Matrix();
                int w7 = applicationContext.getResources().getDimensionPixelOffset(R.dimen.dp_300);
                int h7 = applicationContext.getResources().getDimensionPixelOffset(R.dimen.dp_150);
                mat7.postScale(
                        (float) w7 / bmp7.getWidth(),
                        (float) h7 / bmp7.getHeight());
                Bitmap scaled7 = Bitmap.createBitmap(
                        bmp7,
                        0, 0,
                        bmp7.getWidth(),
                        bmp7.getHeight(),
                        mat7,
                        true);
                // After stretching, type 7 rounds the corners with the dp_20 radius.
                this.mainBitmap = BitmapUtils4.roundCorners(R.dimen.dp_20, applicationContext, scaled7);
                this.textColor = Color.WHITE;
                break;
            case 8:
                // Type 8 stretches row 3's theme picture the same way but does not round it. Like
                // type 4, it picks its text colour and clock_bg_up overlay by theme.
                Bitmap bmp8 = BitmapFactory.decodeResource(
                        applicationContext.getResources(),
                        bgIdGroups[3][this.theme]);
                Matrix mat8 = new Matrix();
                int w8 = applicationContext.getResources().getDimensionPixelOffset(R.dimen.dp_300);
                int h8 = applicationContext.getResources().getDimensionPixelOffset(R.dimen.dp_150);
                mat8.postScale(
                        (float) w8 / bmp8.getWidth(),
                        (float) h8 / bmp8.getHeight());
                Bitmap scaled8 = Bitmap.createBitmap(
                        bmp8,
                        0, 0,
                        bmp8.getWidth(),
                        bmp8.getHeight(),
                        mat8,
                        true);
                this.mainBitmap = scaled8;
                int[] fc8 = {-10257243, -1};
                this.textColor = fc8[this.theme];
                if (this.theme == 0) {
                    remoteViews.setImageViewResource(R.id.clock_bg_up, R.drawable.clock_three_dime_shalow_8);
                } else {
                    remoteViews.setImageViewResource(R.id.clock_bg_up, R.drawable.clock_three_dime_deep_8);
                }
                break;
            case 9:
                // Type 9 takes its background by theme from two fixed drawables. Both pictures are
                // tinted with clock9Colors[theme], and dialBitmap is assigned twice, so it ends up
                // holding the scale picture. The dial numbers are drawn later, in the font-colour
                // step.
                int[] ids9 = {R.drawable.clock_bg_7_2, R.drawable.clock_bg_9_2};
                this.backgroundBitmap = ViewUtils.loadBitmapWithFilter(
                        applicationContext,
                        ids9[this.theme],
                        applicationContext,
                        R.dimen.dp_30);
                BitmapDrawable dd9 = (BitmapDrawable) applicationContext.getResources().getDrawable(R.drawable.clock_dial_num_3);
                remoteViews.setImageViewBitmap(
                        R.id.clock_center,
                        this.dialBitmap = BitmapUtils4.tint(
                                ((BitmapDrawable) applicationContext.getResources().getDrawable(R.drawable.clock_center_7_1)).getBitmap(),
                                clock9Colors[this.theme]));
                remoteViews.setImageViewBitmap(
                        R.id.clock_dial_scale,
                        this.dialBitmap = BitmapUtils4.tint(
                                ((BitmapDrawable) applicationContext.getResources().getDrawable(R.drawable.clock_bg_7_1)).getBitmap(),
                                clock9Colors[this.theme]));
                break;
            case 10:
                // Type 10 uses one background for every theme and shows dial picture 4 untinted.
                // The font-colour step then replaces it with a tinted copy.
                this.backgroundBitmap = ViewUtils.loadBitmapWithFilter(
                        applicationContext,
                        R.drawable.clock_bg_8_1,
                        applicationContext,
                        R.dimen.dp_30);
                remoteViews.setImageViewBitmap(
                        R.id.clock_dial_num,
                        this.dialBitmap = drawableToBitmap(ReceiverCompat.getDrawable(applicationContext, R.drawable.clock_dial_num_4)));
                break;
            case 11:
                // Types 11, 12 and 22, and 24..39 in the default branch, each load one fixed
                // background whatever the theme, all with the dp_30 dimension.
                this.backgroundBitmap = ViewUtils.loadBitmapWithFilter(
                        applicationContext,
                        R.drawable.clock_bg_9_2,
                        applicationContext,
                        R.dimen.dp_30);
                break;
            case 12:
                this.backgroundBitmap = ViewUtils.loadBitmapWithFilter(
                        applicationContext,
                        R.drawable.clock_bg_10_2,
                        applicationContext,
                        R.dimen.dp_30);
                break;
            case 13:
                // For type 13, bitmap is clock_bg_1 (row 12 has one entry), tinted by theme 0..3.
                this.mainBitmap = BitmapUtils4.tint(bitmap, clock13Colors[this.theme]);
                break;
            case 14:
                // Type 14 uses a plain 145-pixel square from createThemeBackground with rounded
                // corners. The size is in pixels, not dp, so it does not follow screen density.
                this.backgroundBitmap = BitmapUtils4.roundCorners(
                        R.dimen.dp_7,
                        applicationContext,
                        createThemeBackground(145, this.theme));
                break;
            case 15:
                // Type 15's scale picture follows theme 0..2, but its background square always
                // uses the theme-1 colour.
                int[] ids15 = {R.drawable.clock_bg_13_1, R.drawable.clock_bg_13_2, R.drawable.clock_bg_13_3};
                remoteViews.setImageViewResource(R.id.clock_dial_scale, ids15[this.theme]);
                remoteViews.setImageViewBitmap(
                        R.id.clock_dial_num,
                        this.dialBitmap = drawableToBitmap(ReceiverCompat.getDrawable(applicationContext, R.drawable.clock_dial_num_5)));
                this.backgroundBitmap = BitmapUtils4.roundCorners(
                        R.dimen.dp_7,
                        applicationContext,
                        createThemeBackground(145, 1));
                break;
            case 16:
                int[] ids16 = {R.drawable.clock_bg_14_1, R.drawable.clock_bg_14_2};
                remoteViews.setImageViewResource(R.id.clock_dial_scale, ids16[this.theme]);
                break;
            // Type 17 needs nothing here. It shows the layout's pictures plus the arc drawn in the
            // date step.
            case 17:
                break;
            case 18:
                int[] ids18 = {R.drawable.clock_bg_16_1, R.drawable.clock_bg_16_2, R.drawable.clock_bg_16_3};
                // drawableToBitmap is used here because these drawables need not be
                // BitmapDrawable. Theme must be 0..2.
                this.backgroundBitmap = drawableToBitmap(
                        ReceiverCompat.getDrawable(applicationContext, ids18[this.theme]));
                break;
            case 20:
                // Both arrays have four entries, in the same order as layoutsClock20's keys (pink,
                // purple, yellow, blue), so theme must be 0..3.
                int[] ids20a = {R.drawable.clock_bg_20_pink_1, R.drawable.clock_bg_20_purple_1, R.drawable.clock_bg_20_yellow_1, R.drawable.clock_bg_20_blue_1};
                int[] ids20b = {R.drawable.clock_center_20_1, R.drawable.clock_center_20_2, R.drawable.clock_center_20_3, R.drawable.clock_center_20_4};
                this.backgroundBitmap = drawableToBitmap(
                        ReceiverCompat.getDrawable(applicationContext, ids20a[this.theme]));
                remoteViews.setImageViewResource(R.id.clock_center, ids20b[this.theme]);
                break;
            case 21:
                // Type 21's dial numbers are shown untinted here, and the font-colour step then
                // replaces them with a tinted copy.
                this.backgroundBitmap = ViewUtils.loadBitmapWithFilter(
                        applicationContext,
                        R.drawable.clock_bg_21_1,
                        applicationContext,
                        R.dimen.dp_30);
                remoteViews.setImageViewBitmap(
                        R.id.clock_dial_num,
                        this.dialBitmap = drawableToBitmap(ReceiverCompat.getDrawable(applicationContext, R.drawable.clock_dial_num_7)));
                break;
            case 22:
                this.backgroundBitmap = ViewUtils.loadBitmapWithFilter(
                        applicationContext,
                        R.drawable.clock_bg_1,
                        applicationContext,
                        R.dimen.dp_30);
                break;
            case 23:
                this.mainBitmap = ViewUtils.loadBitmapWithFilter(
                        applicationContext,
                        R.drawable.clock_bg_23_1,
                        applicationContext,
                        R.dimen.dp_22);
                break;
            default:
                // Types 24-39 each load their own background
                switch (this.clockType) {
                    // Types 5 and 19 also reach this inner switch and match no case, so they set
                    // neither mainBitmap nor backgroundBitmap here.
                    case 24:
                        this.backgroundBitmap = ViewUtils.loadBitmapWithFilter(
                                applicationContext,
                                R.drawable.clock_bg_24_1,
                                applicationContext,
                                R.dimen.dp_30);
                        break;
                    case 25:
                        this.backgroundBitmap = ViewUtils.loadBitmapWithFilter(
                                applicationContext,
                                R.drawable.clock_bg_25_1,
                                applicationContext,
                                R.dimen.dp_30);
                        break;
                    case 26:
                        this.backgroundBitmap = ViewUtils.loadBitmapWithFilter(
                                applicationContext,
                                R.drawable.clock_bg_26_1,
                                applicationContext,
                                R.dimen.dp_30);
                        break;
                    case 27:
                        this.backgroundBitmap = ViewUtils.loadBitmapWithFilter(
                                applicationContext,
                                R.drawable.clock_bg_27_1,
                                applicationContext,
                                R.dimen.dp_30);
                        break;
                    case 28:
                        this.backgroundBitmap = ViewUtils.loadBitmapWithFilter(
                                applicationContext,
                                R.drawable.clock_bg_28_1,
                                applicationContext,
                                R.dimen.dp_30);
                        break;
                    case 29:
                        this.backgroundBitmap = ViewUtils.loadBitmapWithFilter(
                                applicationContext,
                                R.drawable.clock_bg_29_1,
                                applicationContext,
                                R.dimen.dp_30);
                        break;
                    case 30:
                        this.backgroundBitmap = ViewUtils.loadBitmapWithFilter(
                                applicationContext,
                                R.drawable.clock_bg_30_1,
                                applicationContext,
                                R.dimen.dp_30);
                        break;
                    case 31:
                        this.backgroundBitmap = ViewUtils.loadBitmapWithFilter(
                                applicationContext,
                                R.drawable.clock_bg_31_1,
                                applicationContext,
                                R.dimen.dp_30);
                        break;
                    case 32:
                        this.backgroundBitmap = ViewUtils.loadBitmapWithFilter(
                                applicationContext,
                                R.drawable.clock_bg_32_1,
                                applicationContext,
                                R.dimen.dp_30);
                        break;
                    case 33:
                        this.backgroundBitmap = ViewUtils.loadBitmapWithFilter(
                                applicationContext,
                                R.drawable.clock_bg_33_1,
                                applicationContext,
                                R.dimen.dp_30);
                        break;
                    case 34:
                        this.backgroundBitmap = ViewUtils.loadBitmapWithFilter(
                                applicationContext,
                                R.drawable.clock_bg_34_1,
                                applicationContext,
                                R.dimen.dp_30);
                        break;
                    case 35:
                        this.backgroundBitmap = ViewUtils.loadBitmapWithFilter(
                                applicationContext,
                                R.drawable.clock_bg_35_1,
                                applicationContext,
                                R.dimen.dp_30);
                        break;
                    case 36:
                        this.backgroundBitmap = ViewUtils.loadBitmapWithFilter(
                                applicationContext,
                                R.drawable.clock_bg_36_1,
                                applicationContext,
                                R.dimen.dp_30);
                        break;
                    case 37:
                        this.backgroundBitmap = ViewUtils.loadBitmapWithFilter(
                                applicationContext,
                                R.drawable.clock_bg_37_1,
                                applicationContext,
                                R.dimen.dp_30);
                        break;
                    case 38:
                        this.backgroundBitmap = ViewUtils.loadBitmapWithFilter(
                                applicationContext,
                                R.drawable.clock_bg_38_1,
                                applicationContext,
                                R.dimen.dp_30);
                        break;
                    case 39:
                        this.backgroundBitmap = ViewUtils.loadBitmapWithFilter(
                                applicationContext,
                                R.drawable.clock_bg_39_1,
                                applicationContext,
                                R.dimen.dp_30);
                        break;
                }
                break;
        }

        // Type 20 fills avatar1..avatar12 from one row of avatarSets, so style must be 0..3. The row
        // order matches avatarIds, cakeIds, catIds and boardIds.
        if (this.clockType == 20) {
            int[][] avatarSets = {
                    {
                            R.drawable.avatar_1, R.drawable.avatar_2, R.drawable.avatar_3,
                            R.drawable.avatar_4, R.drawable.avatar_5, R.drawable.avatar_6,
                            R.drawable.avatar_7, R.drawable.avatar_8, R.drawable.avatar_9,
                            R.drawable.avatar_10, R.drawable.avatar_11, R.drawable.avatar_12
                    },
                    {
                            R.drawable.cake_1, R.drawable.cake_2, R.drawable.cake_3,
                            R.drawable.cake_4, R.drawable.cake_5, R.drawable.cake_6,
                            R.drawable.cake_7, R.drawable.cake_8, R.drawable.cake_9,
                            R.drawable.cake_10, R.drawable.cake_11, R.drawable.cake_12
                    },
                    {
                            R.drawable.cat_1, R.drawable.cat_2, R.drawable.cat_3,
                            R.drawable.cat_4, R.drawable.cat_5, R.drawable.cat_6,
                            R.drawable.cat_7, R.drawable.cat_8, R.drawable.cat_9,
                            R.drawable.cat_10, R.drawable.cat_11, R.drawable.cat_12
                    },
                    {
                            R.drawable.board_1, R.drawable.board_2, R.drawable.board_3,
                            R.drawable.board_4, R.drawable.board_5, R.drawable.board_6,
                            R.drawable.board_7, R.drawable.board_8, R.drawable.board_9,
                            R.drawable.board_10, R.drawable.board_11, R.drawable.board_12
                    }
            };
            // Slot view ids are found by name at run time, so the layout must declare avatar1 to
            // avatar12. A style outside 0..3 throws ArrayIndexOutOfBoundsException.
            for (int slot = 0; slot < 12; slot = slot + 1) {
                remoteViews.setImageViewResource(
                        applicationContext.getResources().getIdentifier(
                                "avatar" + (slot + 1),
                                "id",
                                applicationContext.getPackageName()),
                        avatarSets[this.style][slot]);
            }
        }

        // Only a chosen background changes anything below. With bg_def, each type keeps what the
        // switch above built.
        if (!this.background.equals("bg_def")) {
            String bgName = this.background;
            if (bgName == "bg_def") {
                this.backgroundBitmap = this.mainBitmap;
                if (this.clockType != 14) {
                    if (this.clockType == 15) {
                        int rc15 = applicationContext.getResources().getIdentifier(
                                "bg_2",
                                "drawable",
                                applicationContext.getPackageName());
                        this.backgroundBitmap = ViewUtils.loadBitmapWithFilter(
                                applicationContext,
                                rc15,
                                applicationContext,
                                R.dimen.dp_22);
                    }
                } else {
                    this.backgroundBitmap = BitmapUtils4.roundCorners(
                            R.dimen.dp_10,
                            applicationContext,
                            createThemeBackground(150, this.theme));
                }
            } else {
                // The custom picture is loaded by name through BaseWidgets. Each type then fits it
                // in its own way, and the types not listed keep their defaults even though this
                // load has already run.
                this.customBackgroundBitmap = BaseWidgets.loadDrawableBitmap(applicationContext, bgName);
                switch (this.clockType) {
                    case 1:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 20:
                    case 21:
                    case 22:
                        // Types 1, 9..12 and 20..22 pass the custom picture to applyMask with no
                        // mask bitmap. Type 2, below, passes its own dial background clock_2_bg as
                        // the mask.
                        this.backgroundBitmap = BitmapUtils4.applyMask(this.customBackgroundBitmap, null);
                        break;
                    case 2:
                        this.backgroundBitmap = BitmapUtils4.applyMask(
                                this.customBackgroundBitmap,
                                BitmapFactory.decodeResource(applicationContext.getResources(), R.drawable.clock_2_bg));
                        break;
                    case 3:
                    case 4:
                    case 14:
                    case 15:
                        // Types 3, 4, 14 and 15 do not use customBackgroundBitmap. They resolve
                        // the name to a drawable id again and load it with the dp_22 dimension, as
                        // types 3 and 4 do by default.
                        this.backgroundBitmap = ViewUtils.loadBitmapWithFilter(
                                applicationContext,
                                applicationContext.getResources().getIdentifier(
                                        bgName,
                                        "drawable",
                                        applicationContext.getPackageName()),
                                applicationContext,
                                R.dimen.dp_22);
                        break;
                    case 7:
                    case 8:
                        // Types 7 and 8 stretch the custom picture to dp_300 by dp_150, like their
                        // defaults, and then round it with dp_25. By default type 7 uses dp_20 and
                        // type 8 no rounding.
                        int idBg = applicationContext.getResources().getIdentifier(
                                bgName,
                                "drawable",
                                applicationContext.getPackageName());
                        Bitmap bmpc = BitmapFactory.decodeResource(applicationContext.getResources(), idBg);
                        Matrix matc = new Matrix();
                        int wc = applicationContext.getResources().getDimensionPixelOffset(R.dimen.dp_300);
                        int hc = applicationContext.getResources().getDimensionPixelOffset(R.dimen.dp_150);
                        matc.postScale(
                                (float) wc / bmpc.getWidth(),
                                (float) hc / bmpc.getHeight());
                        Bitmap scaledC = Bitmap.createBitmap(
                                bmpc,
                                0, 0,
                                bmpc.getWidth(),
                                bmpc.getHeight(),
                                matc,
                                true);
                        this.backgroundBitmap = BitmapUtils4.roundCorners(R.dimen.dp_25, applicationContext, scaledC);
                        break;
                    case 13:
                    case 18:
                        // Types 13 and 18 set the masked picture on clock_dial_background straight
                        // away. The background step below sets the same bitmap again.
                        Bitmap out = BitmapUtils4.applyMask(this.customBackgroundBitmap, null);
                        this.backgroundBitmap = out;
                        remoteViews.setImageViewBitmap(R.id.clock_dial_background, out);
                        break;
                    default:
                        break;
                }
            }
        }

        int typ = this.theme;
        int ct = this.clockType;
        RemoteViews rv = remoteViews;
        Context ctx = applicationContext;
        // A chosen font colour overrides the per-type text colour picked above, so fontColor must
        // be a valid index into colorPalette.
        if (this.fontColor != -1) {
            this.textColor = colorPalette[this.fontColor];
        }
        // Applies per-type text and dial colours. Types not listed keep the colours of their
        // layout and pictures.
        switch (ct) {
            case 1:
            case 2:
                // Types 1 and 2 retint their dial numbers with the text colour: type 1 uses
                // clock_dial_num_1 and type 2 uses clock_dial_num_2. Without a chosen font colour
                // the theme's dial set above stays.
                this.dialBitmap = BitmapUtils4.tint(
                        ((BitmapDrawable) ctx.getResources().getDrawable(this.dialNumIds[ct - 1])).getBitmap(),
                        this.textColor);
                if (this.fontColor != -1) {
                    rv.setImageViewBitmap(R.id.clock_dial_num, this.dialBitmap);
                }
                break;
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
                // Types 3, 4, 6, 7 and 8 colour their four text views. Type 3's week-day text is
                // hidden later and drawn as a picture in the same textColor.
                rv.setTextColor(R.id.hour_tv, this.textColor);
                rv.setTextColor(R.id.minute_tv, this.textColor);
                rv.setTextColor(R.id.week_day_tv, this.textColor);
                rv.setTextColor(R.id.month_and_month_day_tv, this.textColor);
                break;
            case 9:
                // With no font colour, type 9 uses white for theme 1 and black for any other
                // theme, then tints dial picture 3 with it.
                if (this.fontColor < 0) {
                    if (typ == 1) {
                        this.textColor = Color.WHITE;
                    } else {
                        this.textColor = Color.BLACK;
                    }
                }
                BitmapDrawable dialNum3Drawable = (BitmapDrawable) ctx.getResources().getDrawable(this.dialNum3Id);
                this.dialBitmap = BitmapUtils4.tint(dialNum3Drawable.getBitmap(), this.textColor);
                rv.setImageViewBitmap(R.id.clock_dial_num, this.dialBitmap);
                break;
            case 10:
                BitmapDrawable dd10 = (BitmapDrawable) ctx.getResources().getDrawable(R.drawable.clock_dial_num_4);
                this.dialBitmap = BitmapUtils4.tint(dd10.getBitmap(), this.textColor);
                // Type 10 first tints with textColor, then, with no font colour, replaces that
                // with a fixed tint. Types 15 and 21 below follow the same pattern with their own
                // constants.
                if (this.fontColor < 0) {
                    this.dialBitmap = BitmapUtils4.tint(dd10.getBitmap(), -15987700);
                }
                rv.setImageViewBitmap(R.id.clock_dial_num, this.dialBitmap);
                break;
            case 15:
                BitmapDrawable dd15 = (BitmapDrawable) ctx.getResources().getDrawable(R.drawable.clock_dial_num_5);
                this.dialBitmap = BitmapUtils4.tint(dd15.getBitmap(), this.textColor);
                if (this.fontColor < 0) {
                    this.dialBitmap = BitmapUtils4.tint(dd15.getBitmap(), -1);
                }
                rv.setImageViewBitmap(R.id.clock_dial_num, this.dialBitmap);
                break;
            case 16:
            case 17:
                // With no font colour, types 16 and 17 use white text on all four text views.
                if (this.fontColor < 0) {
                    this.textColor = Color.WHITE;
                }
                rv.setTextColor(R.id.hour_tv, this.textColor);
                rv.setTextColor(R.id.minute_tv, this.textColor);
                rv.setTextColor(R.id.week_day_tv, this.textColor);
                rv.setTextColor(R.id.month_and_month_day_tv, this.textColor);
                break;
            case 19:
                // Type 19 gets white only for theme 0 with no font colour. Other themes tint dial
                // picture 6 with textColor as it stands, and no earlier step assigns it for this
                // type.
                if (this.fontColor < 0 && typ == 0) {
                    this.textColor = Color.WHITE;
                }
                BitmapDrawable dialNum6Drawable = (BitmapDrawable) ctx.getResources().getDrawable(this.dialNum6Id);
                this.dialBitmap = BitmapUtils4.tint(dialNum6Drawable.getBitmap(), this.textColor);
                rv.setImageViewBitmap(R.id.clock_dial_num, this.dialBitmap);
                break;
            case 21:
                BitmapDrawable dd21 = (BitmapDrawable) ctx.getResources().getDrawable(R.drawable.clock_dial_num_7);
                this.dialBitmap = BitmapUtils4.tint(dd21.getBitmap(), this.textColor);
                if (this.fontColor < 0) {
                    this.dialBitmap = BitmapUtils4.tint(dd21.getBitmap(), -8274945);
                }
                rv.setImageViewBitmap(R.id.clock_dial_num, this.dialBitmap);
                break;
        }

        // Borders apply only to types above 2 with any border name except border_none. Types 7 and
        // 8 take the medium drawable and the rest the 1_small one, each found by name and scaled
        // with dp_18.
        if (this.clockType > 2 && !this.border.equals("border_none")) {
            String borderName = this.border;
            Context c3 = this.context;
            Bitmap bb3;
            if (this.clockType == 7 || this.clockType == 8) {
                String s3 = StringUtils.concat(borderName, "medium");
                bb3 = BitmapUtils4.loadScaledBitmap(
                        c3,
                        c3.getResources().getIdentifier(s3, "drawable", c3.getPackageName()),
                        R.dimen.dp_18);
                this.remoteViews.setImageViewBitmap(R.id.iv_border, bb3);
            } else {
                String s4 = StringUtils.concat(borderName, "1_small");
                bb3 = BitmapUtils4.loadScaledBitmap(
                        c3,
                        c3.getResources().getIdentifier(s4, "drawable", c3.getPackageName()),
                        R.dimen.dp_18);
                this.remoteViews.setImageViewBitmap(R.id.iv_border, bb3);
            }

            // getAll returns the stored object whatever its type, so only a non-empty String under
            // style selects a set here: cat, cake and board by name, and any other string the
            // avatars. The twelve slots are filled and the widget is updated at once, ahead of the
            // final update.
            Object styleValue = sharedPreferences.getAll().get("style");
            String st = styleValue instanceof String ? (String) styleValue : "";
            if (!st.isEmpty()) {
                int[] s2;
                switch (st) {
                    case "cat":
                        s2 = catIds;
                        break;
                    case "cake":
                        s2 = cakeIds;
                        break;
                    case "board":
                        s2 = boardIds;
                        break;
                    default:
                        s2 = avatarIds;
                        break;
                }
                RemoteViews rvs = this.remoteViews;
                for (int i = 0; i < 12; i = i + 1) {
                    int ii = i + 1;
                    int vid = getAvatarViewId(ii);
                    if (vid != -1) {
                        rvs.setImageViewResource(vid, s2[i]);
                    }
                }
                this.appWidgetManager.updateAppWidget(this.widgetId, rvs);
            }
        } else {
            // Types 1 and 2, and border_none, clear any border picture left on iv_border.
            this.remoteViews.setImageViewBitmap(R.id.iv_border, null);
        }

        Context c = this.context;
        RemoteViews rv2 = this.remoteViews;
        // Types 20 and 22 hide deleted avatar slots and show the numbered view in their place.
        if (this.clockType == 20 || this.clockType == 22) {
            // The deleted flags are stored only by slot number, without a widget id, so every type
            // 20 and 22 widget reads the same flags. Missing keys count as not deleted.
            SharedPreferences prefs = c.getSharedPreferences("OSClockWidget_Avatars_Deleted", Context.MODE_PRIVATE);
            for (int ai = 1; ai <= 12; ai = ai + 1) {
                boolean deleted = prefs.getBoolean("avatar_deleted_" + ai, false);
                if (deleted) {
                    int aid = getAvatarViewId(ai);
                    int tid = -1;
                    if (ai >= 1 && ai <= 12) {
                        String tname = StringUtils.numbered(ai, "num");
                        tid = c.getResources().getIdentifier(tname, "id", c.getPackageName());
                    }
                    if (aid != -1) {
                        rv2.setViewVisibility(aid, View.GONE);
                    }
                    if (tid != -1) {
                        rv2.setViewVisibility(tid, View.VISIBLE);
                    }
                }
            }

            int type22 = this.clockType;
            if (type22 == 22) {
                // App icons are stored as Base64 text under app_icon_N, again keyed only by slot.
                // The shape mask id is stored per type, and shape_mask_4 is used when none has
                // been saved.
                SharedPreferences appIcons = c.getSharedPreferences("OSClockWidget_App_Icons", Context.MODE_PRIVATE);
                SharedPreferences shapePrefs = c.getSharedPreferences("OSClockWidget_Shape", Context.MODE_PRIVATE);
                int shapeRes = shapePrefs.getInt("current_shape_" + this.clockType, R.drawable.shape_mask_4);
                for (int ai = 1; ai <= 12; ai = ai + 1) {
                    String enc = appIcons.getString("app_icon_" + ai, null);
                    if (enc != null) {
                        try {
                            // Flag 0 is Base64.DEFAULT. Text that is not valid Base64, or not an
                            // image (decodeByteArray then gives null and the mask step
                            // dereferences it), ends in the catch. That slot keeps its previous
                            // picture and the loop moves on.
                            byte[] bytes = Base64.decode(enc, 0);
                            Bitmap b = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            int vid2 = getAvatarViewId(ai);
                            if (vid2 != -1) {
                                // Each icon is cut to the saved shape before it replaces the
                                // slot's picture.
                                Bitmap masked = applyShapeMask(shapeRes, c, b);
                                rv2.setImageViewBitmap(vid2, masked);
                            }
                        } catch (Exception ex) {
                            Log.e("OSClockWidget", "Error restoring app icon: " + ex.getMessage());
                        }
                    }
                }
            }

            int t22 = this.clockType;
            if (t22 == 22) {
                // Binds each stored app component to its slot so that a tap launches that app. The
                // call also pushes the views.
                bindAppIconClicks();
            }
        }

        int t21 = this.clockType;
        if (t21 == 21) {
            // Ferris wheel pointer is refreshed once a second
            this.handler = new Handler(Looper.getMainLooper());
            // ActionRunnable5 is given this instance and the value 19, and its first run is posted
            // one second later. updateGearPointer draws the current frame at once, so the pointer
            // does not wait for that first run.
            Runnable r = new ActionRunnable5(this, 19);
            this.handler.postDelayed(r, 1000L);
            updateGearPointer();
        }

        RemoteViews rv3 = this.remoteViews;
        Context ctx2 = this.context;
        int type5 = this.clockType;
        // Every type except 5 gets its background here: backgroundBitmap when set, else
        // mainBitmap, which may also be null.
        if (type5 != 5) {
            Bitmap bmpA = this.backgroundBitmap;
            if (bmpA != null) {
                rv3.setImageViewBitmap(R.id.clock_dial_background, bmpA);
            } else {
                rv3.setImageViewBitmap(R.id.clock_dial_background, this.mainBitmap);
            }
        }

        // Calendar field numbers: 7 is DAY_OF_WEEK (1 Sunday to 7 Saturday), 1 YEAR, 2 MONTH (0 is
        // January), 5 DAY_OF_MONTH, 12 MINUTE, 13 SECOND, 11 HOUR_OF_DAY (0..23) and 10 HOUR
        // (0..11), all in the default time zone.
        Calendar cal = Calendar.getInstance();
        int dow = cal.get(7);
        int y = cal.get(1);
        int month = cal.get(2);
        int mday = cal.get(5);
        int minute = cal.get(12);
        int second = cal.get(13);
        int hour24 = cal.get(11);
        int hour12 = cal.get(10);

        // Date pictures and time-based dials for the types that draw their own.
        switch (type5) {
            case 3:
                // The text view is swapped for an image so the day can be drawn in the asset font.
                rv3.setViewVisibility(R.id.week_day_tv, View.GONE);
                rv3.setViewVisibility(R.id.week_day_iv, View.VISIBLE);
                Typeface dsb = Typeface.createFromAsset(ctx2.getAssets(), "fonts/DancingScript-Bold.ttf");
                this.typeface = dsb;
                // dow - 1 maps Calendar's 1..7 to indexes 0..6, so DAY_NAMES needs seven entries
                // in Calendar's Sunday-first order.
                String dayStr = CalendarWidget2.DAY_NAMES[dow - 1];
                int dayColor = this.textColor;
                // The day name is drawn in textColor at 24sp, 8dp from the left, on a baseline
                // 115dp down a transparent 150dp square.
                float dayX = ctx2.getResources().getDimensionPixelSize(R.dimen.dp_8);
                float dayY = ctx2.getResources().getDimensionPixelSize(R.dimen.dp_115);
                Bitmap dayBitmap = Bitmap.createBitmap(
                        ctx2.getResources().getDimensionPixelSize(R.dimen.dp_150),
                        ctx2.getResources().getDimensionPixelSize(R.dimen.dp_150),
                        Bitmap.Config.ARGB_8888);
                Canvas dayCanvas = new Canvas(dayBitmap);
                Paint dayPaint = new Paint();
                dayPaint.setColor(dayColor);
                dayPaint.setTypeface(dsb);
                dayPaint.setTextSize(ctx2.getResources().getDimensionPixelSize(R.dimen.sp_24));
                dayCanvas.drawText(dayStr, dayX, dayY, dayPaint);
                rv3.setImageViewBitmap(R.id.week_day_iv, dayBitmap);
                break;
            case 6:
                this.typeface = Typeface.createFromAsset(ctx2.getAssets(), "fonts/Walkway-SemiBold.ttf");
                // The full day name, upper-cased with Locale.ROOT so the result does not depend on
                // the device language.
                String weekShort = CalendarWidget2.DAY_NAMES[dow - 1].toUpperCase(Locale.ROOT);
                Bitmap weekBitmap = createTextBitmap(weekShort, this.textColor, this.typeface);
                // Only the first four characters of the month name are kept, so each MONTH_NAMES
                // entry needs at least four or substring throws. With mday 5, the text is those
                // four letters upper-cased, a space, and 5.
                String monthShort = CalendarWidget2.MONTH_NAMES[month].substring(0, 4).toUpperCase(Locale.ROOT);
                String monthDayText = monthShort + " " + mday;
                // Both texts become tight bitmaps in the Walkway font, so the image views show
                // them in that font.
                Bitmap monthDayBitmap = createTextBitmap(monthDayText, this.textColor, this.typeface);
                rv3.setImageViewBitmap(R.id.week_day_iv, weekBitmap);
                rv3.setImageViewBitmap(R.id.month_and_month_day_iv, monthDayBitmap);
                break;
            case 14:
                break;
            case 15:
                // Handle clock scale selection
                int[] off24 = {
                        R.drawable.clock_scale_24_1, R.drawable.clock_scale_24_2, R.drawable.clock_scale_24_3,
                        R.drawable.clock_scale_24_4, R.drawable.clock_scale_24_5, R.drawable.clock_scale_24_6,
                        R.drawable.clock_scale_24_7, R.drawable.clock_scale_24_8, R.drawable.clock_scale_24_9,
                        R.drawable.clock_scale_24_10, R.drawable.clock_scale_24_11, R.drawable.clock_scale_24_12,
                        R.drawable.clock_scale_24_13, R.drawable.clock_scale_24_14, R.drawable.clock_scale_24_15,
                        R.drawable.clock_scale_24_16, R.drawable.clock_scale_24_17, R.drawable.clock_scale_24_18,
                        R.drawable.clock_scale_24_19, R.drawable.clock_scale_24_20, R.drawable.clock_scale_24_21,
                        R.drawable.clock_scale_24_22, R.drawable.clock_scale_24_23, R.drawable.clock_scale_24_24
                };
                int[] off24b = {
                        R.drawable.clock_scale_black_24_1, R.drawable.clock_scale_black_24_2, R.drawable.clock_scale_black_24_3,
                        R.drawable.clock_scale_black_24_4, R.drawable.clock_scale_black_24_5, R.drawable.clock_scale_black_24_6,
                        R.drawable.clock_scale_black_24_7, R.drawable.clock_scale_black_24_8, R.drawable.clock_scale_black_24_9,
                        R.drawable.clock_scale_black_24_10, R.drawable.clock_scale_black_24_11, R.drawable.clock_scale_black_24_12,
                        R.drawable.clock_scale_black_24_13, R.drawable.clock_scale_black_24_14, R.drawable.clock_scale_black_24_15,
                        R.drawable.clock_scale_black_24_16, R.drawable.clock_scale_black_24_17, R.drawable.clock_scale_black_24_18,
                        R.drawable.clock_scale_black_24_19, R.drawable.clock_scale_black_24_20, R.drawable.clock_scale_black_24_21,
                        R.drawable.clock_scale_black_24_22, R.drawable.clock_scale_black_24_23, R.drawable.clock_scale_black_24_24
                };
                // def24 stays 0 unless an hour matches, and hour24 * 15 gives one full turn over
                // 24 hours. At 13:xx the loop matches scaleIndex 12, shows clock_scale_24_13 and
                // turns the hand 195 degrees.
                int def24 = 0;
                for (int scaleIndex = 0; scaleIndex < 24; scaleIndex = scaleIndex + 1) {
                    // hour24 runs 0..23: hours 1..23 take the scale picture of their number and hour 0
                    // the 24th; during hour 0 the hand stays at 0 degrees.
                    if (hour24 == (scaleIndex + 1) % 24) {
                        // Themes 0 and 1 use the light scale set; any other theme uses the black
                        // set.
                        if (this.theme == 0 || this.theme == 1) {
                            rv3.setImageViewResource(R.id.clock_scale_24, off24[scaleIndex]);
                        } else {
                            rv3.setImageViewResource(R.id.clock_scale_24, off24b[scaleIndex]);
                        }
                        def24 = hour24 * 15;
                    }
                }
                // createBitmap with a rotation matrix returns the bounding box of the turned
                // picture, so the hand bitmap's size changes with the angle; a square grows by
                // about 1.41 times at 45 degrees. That rotated bitmap is what clock_hour_24 shows.
                Bitmap hourNeed24 = BitmapFactory.decodeResource(ctx2.getResources(), R.drawable.clock_hour_13_2);
                Matrix m24 = new Matrix();
                m24.postRotate(def24);
                Bitmap rot24 = Bitmap.createBitmap(hourNeed24, 0, 0, hourNeed24.getWidth(), hourNeed24.getHeight(), m24, true);
                int w24 = rot24.getWidth();
                int h24 = rot24.getHeight();
                Matrix s24 = new Matrix();
                float scaleF24 = (float) 550 / w24;
                s24.postScale(scaleF24, (float) 550 / h24);
                Bitmap result24 = Bitmap.createBitmap(rot24, 0, 0, w24, h24, s24, true);
                int resW = result24.getWidth();
                int resH = result24.getWidth();
                int rotW = rot24.getWidth();
                rv3.setImageViewBitmap(R.id.clock_hour_24, rot24);
                break;
            case 17:
                // secondOfDay runs 0..86399 and maps linearly to 0..360 degrees. At 06:00:00 it is
                // 21600 seconds, a quarter of the day, which gives 90.
                int secondOfDay = minute * 60 + hour24 * 3600 + second;
                float progress = (float) secondOfDay / 86400.0f * 360.0f;
                for (int hourIndex = 0; hourIndex < 24; hourIndex = hourIndex + 1) {
                    // The arc is drawn once, at every hour24 from 0 to 23.
                    if (hour24 == (hourIndex + 1) % 24) {
                        rv3.setImageViewBitmap(R.id.clock_circle_scale, ClockView2.createProgressArc(progress));
                    }
                }
                break;
            case 21:
                // If the frame drawn after the handler setup is still current this second,
                // updateGearPointer returns at once without another update.
                updateGearPointer();
                break;
            case 22:
                // Type 22 binds clicks here and again after the edit intent is set, and each call
                // pushes the views.
                bindAppIconClicks();
                break;
        }

        // A tap opens EditActivity for this widget. The extras carry the widget id and the saved
        // size and category, with empty strings when they are not stored.
        Intent it = new Intent(context, EditActivity.class);
        ViewUtils.putIndexedExtra("Update_action_", widgetId, it, "need_update_widget_id", widgetId);
        it.putExtra("widget_name", "Clock");
        it.putExtra("widget_size", sharedPreferences.getString("widget_size", ""));
        it.putExtra("CATEGORY", sharedPreferences.getString("type", ""));
        // Request code 0 is shared by every widget. Intents that are equal under
        // Intent.filterEquals, which ignores extras, resolve to one PendingIntent, and
        // FLAG_UPDATE_CURRENT replaces its extras with this build's.
        PendingIntent pi = PendingIntent.getActivity(
                context,
                0,
                it,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Type 22 opens the editor through click22View, because its avatar views carry app launch
        // intents.
        if (this.clockType == 22) {
            this.remoteViews.setOnClickPendingIntent(R.id.click22View, pi);
            bindAppIconClicks();
        } else {
            this.remoteViews.setOnClickPendingIntent(R.id.clock_dial_background, pi);
        }
        BaseBundle options = appWidgetManager.getAppWidgetOptions(widgetId);
        for (String kk : options.keySet()) {
            Object vv = options.get(kk);
            Objects.toString(vv);
        }
        // Publishes everything set above. For some types this follows earlier partial pushes from
        // the helpers and the String-style path.
        appWidgetManager.updateAppWidget(widgetId, this.remoteViews);
    }

    /**
     * Returns a new bitmap the size of input. Input is copied, then the mask, stretched to the
     * same size, is drawn with DST_OUT, whose result alpha is input alpha times (1 - mask alpha).
     * Input is kept where the mask is transparent and erased where it is opaque; a
     * half-transparent mask pixel leaves the icon pixel at half alpha.
     */
    public static Bitmap applyShapeMask(int maskResId, Context context, Bitmap input) {
        Bitmap mask = BitmapFactory.decodeResource(context.getResources(), maskResId);
        int w = input.getWidth();
        int h = input.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawBitmap(input, 0f, 0f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        Rect maskRect = new Rect(0, 0, mask.getWidth(), mask.getHeight());
        Rect dstRect = new Rect(0, 0, w, h);
        canvas.drawBitmap(mask, maskRect, dstRect, paint);
        paint.setXfermode(null);
        return out;
    }

    /**
     * Returns a square of size pixels filled white for theme 0 and black for theme 1. Any other
     * value, including negatives, gives #393A3E.
     */
    public static Bitmap createThemeBackground(int size, int theme) {
        Bitmap bm = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        if (theme == 0) {
            canvas.drawColor(Color.WHITE);
        } else if (theme == 1) {
            canvas.drawColor(Color.BLACK);
        } else {
            canvas.drawColor(Color.parseColor("#393A3E"));
        }
        return bm;
    }

    /**
     * A BitmapDrawable returns its own bitmap rather than a new one. Other drawables are rendered
     * once at their intrinsic size, which must be positive: drawables without one report -1, and
     * createBitmap then throws IllegalArgumentException.
     */
    public static Bitmap drawableToBitmap(Drawable d) {
        if (d instanceof BitmapDrawable) {
            return ((BitmapDrawable) d).getBitmap();
        }
        int w = d.getIntrinsicWidth();
        int h = d.getIntrinsicHeight();
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // The bounds match the canvas so the drawable fills the whole bitmap.
        d.setBounds(0, 0, c.getWidth(), c.getHeight());
        d.draw(c);
        return b;
    }

    /**
     * Returns a launcher MAIN intent aimed at the first listed activity that exists and is
     * exported, or null when none qualifies. Rows are tried in order, so earlier rows win when
     * several exist, and only the package and class columns are read.
     */
    public static Intent findClockAppIntent(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent base = new Intent("android.intent.action.MAIN");
        base.addCategory("android.intent.category.LAUNCHER");
        base.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String[][] maps = {
                {"HTC Alarm Clock", "com.htc.android.worldclock", "com.htc.android.worldclock.WorldClockTabControl"},
                {"Standar Alarm Clock", "com.android.deskclock", "com.android.deskclock.DeskClockTabActivity"},
                {"Standar Alarm Clock", "com.android.deskclock", "com.android.deskclock.AlarmClock"},
                {"Froyo Nexus Alarm Clock", "com.google.android.deskclock", "com.android.deskclock.DeskClock"},
                {"Moto Blur Alarm Clock", "com.motorola.blur.alarmclock", "com.motorola.blur.alarmclock.AlarmClock"},
                {"Samsung Galaxy Clock", "com.sec.android.app.clockpackage", "com.sec.android.app.clockpackage.ClockPackage"},
                {"google 2.1 Clock", "com.android.deskclock", "com.android.deskclock.DeskClock"},
                {"emulator 2.1 Clock", "com.android.alarmclock", "com.android.alarmclock.AlarmClock"},
                {"alarmclock", "com.android.alarmclock", "AlarmClock"},
                {"Clock", "com.android.clock", "Clock"},
                {"desk_AlarmClock", "com.android.deskclock", "AlarmClock"},
                {"zte", "zte.com.cn.alarmclock", "AlarmClock"},
                {"com.google.android.deskclock", "com.google.android.deskclock", "com.android.deskclock.AlarmClock"},
                {"motorola", "com.motorola.blur.alarmclock", "AlarmClock"},
                {"sonyericsson", "com.sonyericsson.organizer", "Organizer_WorldClock"},
                {"desk_alarms", "com.android.deskclock", "com.android.deskclock.AlarmsMainActivity"},
                {"lge_alarm", "com.lge.alarm", "com.lge.alarm.Super_Clock"},
                {"lge_clock", "com.lge.clock", "com.lge.clock.Clock"},
                {"desk_clock", "com.android.deskclock", "com.android.deskclock.DeskClockMainActivity"},
                {"Vivo", "com.android.BBKClock", "com.android.BBKClock.Timer"},
                {"yulong_xtime", "com.yulong.android.xtime", "yulong.xtime.ui.main.XTimeActivity"},
                {"oppo", "com.coloros.alarmclock", "com.coloros.alarmclock.AlarmClock"}
        };
        for (String[] st : maps) {
            String packageName = st[1];
            String className = st[2];
            try {
                ComponentName cn = new ComponentName(packageName, className);
                // getActivityInfo throws NameNotFoundException when the package or class is
                // absent; that row is skipped. A found but unexported activity is also skipped.
                // Class names are used exactly as written, including the bare ones.
                if (pm.getActivityInfo(cn, PackageManager.GET_META_DATA).exported) {
                    base.setComponent(cn);
                    return base;
                }
            } catch (PackageManager.NameNotFoundException ignore) {
                // continue
            }
        }
        return null;
    }

    /**
     * Returns -1 only for slots outside 1..12. For a name the package does not declare,
     * getIdentifier returns 0, which the callers' -1 checks let through.
     */
    public final int getAvatarViewId(int slot) {
        if (slot < 1 || slot > 12) {
            return -1;
        }
        String name = StringUtils.numbered(slot, "avatar");
        return this.context.getResources().getIdentifier(
                name,
                "id",
                this.context.getPackageName());
    }

    /**
     * Draws text on a transparent bitmap as wide as measureText and as high as the text bounds
     * plus 5 pixels, at 14sp, with the baseline at the bounds height. With bounds 20 high the
     * bitmap is 25 high and the baseline is at y 20, leaving 5 pixels for descenders. Empty text
     * gives width 0, and createBitmap throws.
     */
    public final Bitmap createTextBitmap(String text, int color, Typeface typeface) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTypeface(typeface);
        paint.setTextSize((float) this.context.getResources().getDimensionPixelSize(R.dimen.sp_14));
        float width = paint.measureText(text);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int textWidth = bounds.width();
        int textHeight = bounds.height();
        int bmpWidth = (int) width;
        int bmpHeight = textHeight + 5;
        Bitmap bmp = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        float fm = paint.ascent();
        float fd = paint.descent();
        float totalHeight = Math.abs(fd + fm);
        canvas.drawText(text, 0f, (float) (textHeight), paint);
        return bmp;
    }

    /**
     * For each slot 1..12 with a stored app_component_N in package/class form, sets a tap that
     * launches that activity in a new task. Empty or missing entries and strings that unflatten to
     * null are skipped. The views are pushed once at the end whether or not any slot was bound.
     */
    public final void bindAppIconClicks() {
        Context ctx = this.context;
        SharedPreferences sp = ctx.getSharedPreferences("OSClockWidget_App_Icons", Context.MODE_PRIVATE);
        RemoteViews rv = this.remoteViews;
        int wid = this.widgetId;
        for (int i = 1; i <= 12; i = i + 1) {
            String flat = sp.getString("app_component_" + i, null);
            if (flat != null && !flat.isEmpty()) {
                try {
                    ComponentName cn = ComponentName.unflattenFromString(flat);
                    if (cn != null) {
                        Intent launch = new Intent("android.intent.action.MAIN");
                        launch.addCategory("android.intent.category.LAUNCHER");
                        launch.setComponent(cn);
                        launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        // widgetId * 100 + slot gives each widget and slot its own request code,
                        // since slots stay below 100: widget 7, slot 3 gives 703.
                        int rc = wid * 100 + i;
                        PendingIntent pi = PendingIntent.getActivity(
                                ctx,
                                rc,
                                launch,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        int vid = getAvatarViewId(i);
                        if (vid != -1) {
                            rv.setOnClickPendingIntent(vid, pi);
                        }
                    }
                } catch (Exception ex) {
                    // A failure is logged with the slot number and that slot is left unbound,
                    // while the remaining slots are still tried.
                    Log.e("OSClockWidget",
                            StringUtils.builder(i, "Error setting click event for avatar ", ": ").append(ex.getMessage()).toString());
                }
            }
        }
        this.appWidgetManager.updateAppWidget(wid, rv);
    }

    /**
     * Shows the ferris frame for the current second on gear_pointer and pushes the views. It does
     * nothing for other types, when the frame is already shown, or when the frame drawable is
     * missing.
     */
    public final void updateGearPointer() {
        if (this.clockType != 21) {
            return;
        }
        Calendar cal = Calendar.getInstance();
        int second = cal.get(13);
        // The second is 0..59, so idx is 1..60: second 0 shows frame 1 and second 59 frame 60.
        int idx = (second % 60) + 1;
        if (idx == this.lastFerrisIndex) {
            return;
        }
        // The index is stored before the lookup, so a missing frame is not retried during the same
        // second.
        this.lastFerrisIndex = idx;
        Context ctx = this.context;
        int resId = ctx.getResources().getIdentifier(StringUtils.numbered(idx, "ferris1_"), "drawable", ctx.getPackageName());
        // getIdentifier returns 0 for an unknown drawable name; the pointer then keeps its
        // previous frame.
        if (resId == 0) {
            return;
        }
        RemoteViews rv = this.remoteViews;
        rv.setImageViewResource(R.id.gear_pointer, resId);
        this.appWidgetManager.updateAppWidget(this.widgetId, rv);
    }
}
