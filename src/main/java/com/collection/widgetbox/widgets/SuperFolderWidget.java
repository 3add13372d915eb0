/*
 * Builds and pushes the home-screen view of one folder-style widget that shows a grid of app
 * icons, and handles its forward button. The constructor does all the work in one pass. It reads
 * the style number from the key and picks a grid layout from the shared column and row counts,
 * then stores that layout id for the widget. Next it draws the theme images, fills the icon slots
 * from Base64 bitmaps, and wires clicks to the edit screen, the forward receiver and each stored
 * app before updating the host. ForwardClickReceiver later reads the stored layout id, so its
 * partial updates hide the forward button and restore it after an alarm on that same layout.
 */
package com.collection.widgetbox.widgets;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.collection.widgetbox.edit.EditActivity;
import com.r.launcher.cool.R;

import java.util.Objects;

import unnamed.BitmapUtils4;
import unnamed.ReceiverCompat;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import unnamed.ViewUtils;

/**
 * Each instance exists only to render once; its fields hold the widget id, the host objects and
 * the views being built.
 */
public class SuperFolderWidget extends BaseWidgets {

    /**
     * Indexed by style number minus one, so keys SuperFolder1 to SuperFolder12 are accepted.
     * Styles 1-4, 9 and 10 start from 7x3 and the others from 3x3, and the views built from this
     * entry are replaced once the grid layout is chosen.
     */
    private static final int[] LAYOUT_RESOURCES = {
            R.layout.superfolder_widget_layout_1_7x3,
            R.layout.superfolder_widget_layout_1_7x3,
            R.layout.superfolder_widget_layout_1_7x3,
            R.layout.superfolder_widget_layout_1_7x3,
            R.layout.superfolder_widget_layout_1_3x3,
            R.layout.superfolder_widget_layout_1_3x3,
            R.layout.superfolder_widget_layout_1_3x3,
            R.layout.superfolder_widget_layout_1_3x3,
            R.layout.superfolder_widget_layout_1_7x3,
            R.layout.superfolder_widget_layout_1_7x3,
            R.layout.superfolder_widget_layout_1_3x3,
            R.layout.superfolder_widget_layout_1_3x3
    };

    public final int widgetId;
    public final Context context;
    public final AppWidgetManager appWidgetManager;
    public RemoteViews remoteViews;
    public Bitmap background;
    /**
     * Only its length is used: it sets how many numbered icon slots exist, which bounds getIconId
     * and the hide and click loops.
     */
    public final ImageView[] iconViews;

    public SuperFolderWidget(int widgetId, AppWidgetManager appWidgetManager, Context context, String key) {
        this.widgetId = widgetId;
        this.context = context;
        this.appWidgetManager = appWidgetManager;

        // The small folder styles hold up to 16 icons, the wide ones up to 40
        int widgetNumber = Integer.parseInt(key.replace("SuperFolder", ""));
        // Example: SuperFolder10 parses to 10, giving 16 slots, while SuperFolder9 gives 40. A key
        // whose remainder after removing SuperFolder is not an integer throws
        // NumberFormatException.
        iconViews = new ImageView[widgetNumber >= 5 && widgetNumber != 9 && widgetNumber != 11 ? 16 : 40];

        // Per-widget settings: theme picks one of the six images in the style group's arrays, and
        // widget_size and type are passed on to the edit screen.
        SharedPreferences prefs = StringUtils2.getWidgetPreferences(this.context, this.widgetId, Context.MODE_PRIVATE, "widget_data_");
        int theme = prefs.getInt("theme", 0);
        prefs.getInt("icon_count", 7);
        prefs.getInt("icon_count_small", 3);

        // A style number outside 1-12 throws ArrayIndexOutOfBoundsException here.
        this.remoteViews = new RemoteViews(this.context.getPackageName(), LAYOUT_RESOURCES[widgetNumber - 1]);

        // loadParams reads one shared preferences file, so every folder widget sees the same
        // column, row and icon counts.
        Bundle params = loadParams(context);
        int defaultResId;

        // For styles 1-4, 9 and 11 (the wide ones), only the exact column/row pairs below pick a different grid, and any
        // other pair keeps 7x3. For example, 5 columns by 2 rows selects 5x2, while 5 by 3 stays
        // 7x3.
        if (widgetNumber < 5 || widgetNumber == 9 || widgetNumber == 11) {
            int columnCountParam = params.getInt("column_count", 7);
            int rowCountParam = params.getInt("row_count", 3);
            defaultResId = R.layout.superfolder_widget_layout_1_7x3;
            switch (columnCountParam) {
                case 4:
                    if (rowCountParam == 1) {
                        defaultResId = R.layout.superfolder_widget_layout_1_4x1;
                    }
                    break;
                case 5:
                    if (rowCountParam == 2) {
                        defaultResId = R.layout.superfolder_widget_layout_1_5x2;
                    }
                    break;
                case 6:
                    if (rowCountParam == 2) {
                        defaultResId = R.layout.superfolder_widget_layout_1_6x2;
                    }
                    break;
                case 8:
                    if (rowCountParam == 3) {
                        defaultResId = R.layout.superfolder_widget_layout_1_8x3;
                    }
                    break;
                case 9:
                    if (rowCountParam == 4) {
                        defaultResId = R.layout.superfolder_widget_layout_1_9x4;
                    }
                    break;
                case 10:
                    if (rowCountParam == 4) {
                        defaultResId = R.layout.superfolder_widget_layout_1_10x4;
                    }
                    break;
            }
        } else {
            // The narrow styles default to 3x3; only 2 by 2 selects 2x2 and only 4 by 4 selects
            // 4x4, so 2 columns by 3 rows stays 3x3. With nothing saved, loadParams supplies 7 by
            // 3, which also lands on 3x3 here.
            int columnCountParam = params.getInt("column_count", 3);
            int rowCountParam = params.getInt("row_count", 3);
            defaultResId = R.layout.superfolder_widget_layout_1_3x3;
            if (columnCountParam != 2) {
                if (columnCountParam != 3 && columnCountParam == 4 && rowCountParam == 4) {
                    defaultResId = R.layout.superfolder_widget_layout_1_4x4;
                }
            } else if (rowCountParam == 2) {
                defaultResId = R.layout.superfolder_widget_layout_1_2x2;
            }
        }
        // Saved synchronously with commit so ForwardClickReceiver, which rebuilds views from
        // layout_id_<widgetId>, inflates the same layout even when it runs right after this
        // update.
        SharedPreferences configPrefs = this.context.getSharedPreferences("WidgetLayoutConfig", Context.MODE_PRIVATE);
        configPrefs.edit().putInt("layout_id_" + this.widgetId, defaultResId).commit();
        // Replaces the views built earlier, so everything set from here on goes onto the chosen
        // grid layout.
        this.remoteViews = new RemoteViews(this.context.getPackageName(), defaultResId);

        // Background and forward button images depend on the folder style and theme
        switch (widgetNumber) {
            case 1: case 2: case 3: case 4: case 9: case 11:
                // The image is picked by the stored theme, not by the style number, so theme must
                // be 0-5. For example, theme 0 gives the first image of the group whichever of the
                // six styles this is.
                int[] bgRes1 = {R.drawable.bg_superfolder_1, R.drawable.bg_superfolder_2, R.drawable.bg_superfolder_3, R.drawable.bg_superfolder_4, R.drawable.bg_superfolder_9, R.drawable.bg_superfolder_11};
                int[] fwdRes1 = {R.drawable.bg_superfolder_1_1, R.drawable.bg_superfolder_2_1, R.drawable.bg_superfolder_3_1, R.drawable.bg_superfolder_4_1, R.drawable.bg_superfolder_9_1, R.drawable.bg_superfolder_11_1};
                background = toBitmap(ReceiverCompat.getDrawable(this.context, bgRes1[theme]));
                Bitmap forward1 = toBitmap(ReceiverCompat.getDrawable(this.context, fwdRes1[theme]));
                if (forward1 != null) {
                    this.remoteViews.setImageViewBitmap(R.id.tv_forward, BitmapUtils4.roundCorners(R.dimen.dp_0, this.context, forward1));
                }
                break;
            case 5: case 6: case 7: case 8: case 10: case 12:
                int[] bgRes2 = {R.drawable.bg_superfolder_5, R.drawable.bg_superfolder_6, R.drawable.bg_superfolder_7, R.drawable.bg_superfolder_8, R.drawable.bg_superfolder_10, R.drawable.bg_superfolder_12};
                int[] fwdRes2 = {R.drawable.bg_superfolder_5_1, R.drawable.bg_superfolder_6_1, R.drawable.bg_superfolder_7_1, R.drawable.bg_superfolder_8_1, R.drawable.bg_superfolder_10_1, R.drawable.bg_superfolder_12_1};
                background = toBitmap(ReceiverCompat.getDrawable(this.context, bgRes2[theme]));
                Bitmap forward2 = toBitmap(ReceiverCompat.getDrawable(this.context, fwdRes2[theme]));
                if (forward2 != null) {
                    this.remoteViews.setImageViewBitmap(R.id.tv_forward, BitmapUtils4.roundCorners(R.dimen.dp_0, this.context, forward2));
                }
                break;
            default:
                break;
        }

        // Draws the background only when a style case set it; tv_bg is also the view that opens
        // the edit screen.
        if (background != null) {
            background = BitmapUtils4.roundCorners(R.dimen.dp_0, this.context, background);
            this.remoteViews.setImageViewBitmap(R.id.tv_bg, background);
        }

        // Icon images and launch targets live in one shared preferences file rather than one per
        // widget. They are keyed app_icon_<n> and app_component_<n>, with n starting at 1.
        SharedPreferences prefs2 = this.context.getSharedPreferences("SuperFolderWidget_App_Icons", Context.MODE_PRIVATE);
        // icon_total defaults to 21 (7 by 3) and decides how many slots are filled; the slots
        // after it are hidden.
        int count = loadParams(this.context).getInt("icon_total", 21);

        for (int i = 1; i <= count; i++) {
            String base64 = prefs2.getString("app_icon_" + i, null);
            if (base64 != null) {
                try {
                    // A bad Base64 string throws IllegalArgumentException, caught below, which
                    // logs the error and leaves that slot as the layout draws it.
                    byte[] data = Base64.decode(base64, Base64.DEFAULT);
                    Bitmap original = BitmapFactory.decodeByteArray(data, 0, data.length);
                    Bitmap bitmap1 = BitmapUtils4.roundCorners(R.dimen.dp_8, context, original);

                    int viewId = getIconId(i);
                    if (viewId != -1) {
                        this.remoteViews.setImageViewBitmap(viewId, bitmap1);
                        this.remoteViews.setViewVisibility(viewId, View.VISIBLE);
                    }
                } catch (Exception e) {
                    Log.e("SuperFolderWidget", "Error restoring app icon: " + e.getMessage());
                }
            } else {
                // With no saved image, the slot shows the shortcut_round placeholder and keeps the
                // layout's visibility.
                int viewId = getIconId(i);
                if (viewId != -1) {
                    this.remoteViews.setImageViewResource(viewId, R.drawable.shortcut_round);
                }
            }
        }

        // Hides the slots past icon_total. Example: icon_total 21 on a 40-slot style hides slots
        // 22-40. On a 16-slot style this loop does not run, and the filling loop already skipped
        // 17-21 because getIconId returns -1 for them.
        for (int i = count + 1; i <= this.iconViews.length; i++) {
            int viewId = getIconId(i);
            if (viewId != -1) {
                this.remoteViews.setViewVisibility(viewId, View.GONE);
            }
        }

        Intent mainIntent = new Intent(this.context, EditActivity.class);
        ViewUtils.putIndexedExtra("Update_action_", this.widgetId, mainIntent, "need_update_widget_id", this.widgetId);
        mainIntent.putExtra("widget_name", "SuperFolder");
        mainIntent.putExtra("widget_size", prefs.getString("widget_size", ""));
        mainIntent.putExtra("CATEGORY", prefs.getString("type", ""));
        // Request code 0 is the same for every widget, and extras are ignored when the system
        // matches PendingIntents. Whether widgets keep separate edit intents therefore rests on
        // what putIndexedExtra sets on the intent.
        this.remoteViews.setOnClickPendingIntent(R.id.tv_bg, PendingIntent.getActivity(this.context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        Intent forwardIntent = new Intent(this.context, ForwardClickReceiver.class);
        // ForwardClickReceiver reacts only to actions starting with the FORWARD_CLICK prefix
        // passed here, and it reads the widget_id extra.
        ViewUtils.putIndexedExtra("com.collection.widgetbox.FORWARD_CLICK_", this.widgetId, forwardIntent, "widget_id", this.widgetId);
        forwardIntent.putExtra("layout_id", defaultResId);
        // Request code widgetId keeps each widget's forward PendingIntent distinct from the
        // others.
        this.remoteViews.setOnClickPendingIntent(R.id.tv_forward, PendingIntent.getBroadcast(this.context, this.widgetId, forwardIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        RemoteViews rv = this.remoteViews;
        int wId = this.widgetId;
        Context ctx = this.context;
        SharedPreferences iconPrefs = ctx.getSharedPreferences("SuperFolderWidget_App_Icons", Context.MODE_PRIVATE);

        // Runs over every slot, not just the first icon_total, so a slot with a stored component
        // gets a launch click even when it is hidden.
        for (int i = 1; i <= iconViews.length; i++) {
            String componentName = iconPrefs.getString("app_component_" + i, null);
            if (componentName != null && !componentName.isEmpty()) {
                try {
                    // unflattenFromString returns null for a string without a '/' separator, and
                    // such a slot gets no click.
                    ComponentName component = ComponentName.unflattenFromString(componentName);
                    if (component != null) {
                        Intent launchIntent = new Intent(Intent.ACTION_MAIN);
                        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        launchIntent.setComponent(component);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                        // Example: widget 12, slot 5 gives 1205. With at most 40 slots, one
                        // widget's codes never reach the next widget's hundreds.
                        int requestCode = wId * 100 + i;
                        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, requestCode, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                        int viewId = getIconId(i);
                        if (viewId != -1) {
                            rv.setOnClickPendingIntent(viewId, pendingIntent);
                        }
                    }
                } catch (Exception e) {
                    Log.e("SuperFolderWidget", "Error setting click event for avatar " + i + ": " + e.getMessage());
                }
            }
        }

        // Pushes the full view tree, replacing whatever the host showed for this widget.
        this.appWidgetManager.updateAppWidget(wId, rv);
        Bundle options = appWidgetManager.getAppWidgetOptions(this.widgetId);
        for (String strKey : options.keySet()) {
            Objects.toString(options.get(strKey));
        }
        appWidgetManager.updateAppWidget(this.widgetId, this.remoteViews);
    }

    /**
     * Toggles the forward button for each widget. A FORWARD_CLICK broadcast hides it and sets an
     * alarm, and the FORWARD_RESTORE broadcast from that alarm shows it again.
     */
    public static class ForwardClickReceiver extends BroadcastReceiver {

        public static final int DEFAULT_VALUE = 0;

        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.startsWith("com.collection.widgetbox.FORWARD_CLICK")) {
                // A missing widget_id yields -1, and the broadcast is then ignored.
                int widgetId = intent.getIntExtra("widget_id", -1);
                if (widgetId != -1) {
                    SharedPreferences configPrefs = context.getSharedPreferences("WidgetLayoutConfig", Context.MODE_PRIVATE);
                    int defaultLayout = R.layout.superfolder_widget_layout_1_7x3;
                    // Uses the layout stored by the widget constructor, falling back to 7x3 for a
                    // widget that was never built.
                    int layoutId = configPrefs.getInt("layout_id_" + widgetId, defaultLayout);

                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    RemoteViews rv = new RemoteViews(context.getPackageName(), layoutId);
                    rv.setViewVisibility(R.id.tv_forward, View.GONE);
                    // A partial update changes only tv_forward and keeps the images and click
                    // handlers from the full update.
                    appWidgetManager.partiallyUpdateAppWidget(widgetId, rv);

                    // 2 * 60 * 1000 = 120000 ms. The restore is scheduled with the alarm service,
                    // so it still arrives if this process is gone by then.
                    Intent restoreIntent = new Intent(context, ForwardClickReceiver.class);
                    // The action includes the widget id and the request code is widgetId, so each
                    // widget has its own restore PendingIntent. A second click before the alarm
                    // fires replaces the pending alarm, restarting the two minutes.
                    restoreIntent.setAction("com.collection.widgetbox.FORWARD_RESTORE_" + widgetId);
                    restoreIntent.putExtra("widget_id", widgetId);
                    PendingIntent restorePending = PendingIntent.getBroadcast(context, widgetId, restoreIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    // ELAPSED_REALTIME does not wake the device, so the restore can arrive later
                    // than two minutes if the device sleeps.
                    alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 2 * 60 * 1000, restorePending);
                }
            } else if (action != null && action.startsWith("com.collection.widgetbox.FORWARD_RESTORE")) {
                int widgetId = intent.getIntExtra("widget_id", -1);
                if (widgetId != -1) {
                    SharedPreferences configPrefs = context.getSharedPreferences("WidgetLayoutConfig", Context.MODE_PRIVATE);
                    int layoutId = configPrefs.getInt("layout_id_" + widgetId, R.layout.superfolder_widget_layout_1_7x3);
                    RemoteViews rvRestore = new RemoteViews(context.getPackageName(), layoutId);
                    rvRestore.setViewVisibility(R.id.tv_forward, View.VISIBLE);
                    AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, rvRestore);
                }
            }
        }
    }

    /**
     * Returns a BitmapDrawable's own bitmap, otherwise draws the drawable into a new ARGB_8888
     * bitmap at its intrinsic size. The drawable must be non-null with a positive intrinsic width
     * and height, as Bitmap.createBitmap requires.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Copies four settings from the shared SuperFolderWidget_Params file into a new Bundle,
     * filling each missing value with its default. Because every key is present, callers' own
     * getInt defaults never take effect. The icon total default is 7 * 3 = 21 and does not follow
     * saved column or row counts.
     */
    public static Bundle loadParams(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("SuperFolderWidget_Params", Context.MODE_PRIVATE);
        int defaultColumns = 7;
        int defaultRows = 3;
        int defaultTotalIcons = defaultColumns * defaultRows;
        int defaultMargin = R.dimen.dp_6;

        Bundle params = new Bundle();
        params.putInt("column_count", prefs.getInt("column_count", defaultColumns));
        params.putInt("row_count", prefs.getInt("row_count", defaultRows));
        params.putInt("icon_total", prefs.getInt("icon_total", defaultTotalIcons));
        params.putInt("margin_dp", prefs.getInt("margin_dp", defaultMargin));

        return params;
    }

    /**
     * Maps a 1-based slot to the view id whose name StringUtils.prefixedIndex builds from the
     * icon_ prefix, looked up by name in this package. Indexes outside 1 to the slot count give
     * -1.
     */
    public final int getIconId(int index) {
        if (index < 1 || index > iconViews.length) return -1;
        return context.getResources().getIdentifier(StringUtils.prefixedIndex(index, "icon_"), "id", context.getPackageName());
    }

}
