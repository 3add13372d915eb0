/*
 * Renders the usage widget: the constructor picks one of four layouts from the digit in the widget
 * type, attaches an edit tap and a flipper tap, applies the stored text color and background,
 * fills the rows with today's usage and pushes the views. refreshUsageStats queries usage since
 * local midnight, counts only packages that have a launcher activity, writes a total plus up to
 * four app rows and blanks the rest. FlipUpdateReceiver rebuilds the widget on a flipper tap and
 * hands that instance to delayed runnables. formatDuration gives the hour-and-minute text for the
 * total and the rows.
 */
package com.collection.widgetbox.widgets;

import android.app.PendingIntent;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import com.collection.widgetbox.edit.EditActivity;
import com.r.launcher.cool.R;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import unnamed.BackgroundTask;
import unnamed.BitmapUtils4;
import unnamed.EventComparator;
import unnamed.FlipRunnable;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import unnamed.UiUtils;
import unnamed.ViewUtils;

/**
 * One instance renders one widget id: the constructor fills views, and FlipUpdateReceiver keeps
 * the instance for the runnables it schedules.
 */
public class AppUsageStatesWidget extends BaseWidgets {
    public static final int  defaultIndex = 0;
    public final Context     context;
    public final RemoteViews views;
    public final int[]       backgroundDrawables;
    public int               textColor;
    /**
     * -1 means default black text; any other value is an index into colorPalette from BaseWidgets.
     */
    public final int         fontColor;
    /**
     * Ranges from 1 to 4 and picks both the layout and the default background at index usageType -
     * 1; types 2 and 4 also get tv_total recolored and progress bars set.
     */
    public final int         usageType;
    /**
     * Either bg_def, meaning the layout's own drawable, or the name of a drawable resource
     * resolved at run time.
     */
    public final String      background;


    public AppUsageStatesWidget(int appWidgetId, AppWidgetManager appWidgetManager, Context context, String widgetType) {
        int[] layouts = {R.layout.app_usage_states_widget_layout_1, R.layout.app_usage_states_widget_layout_2, R.layout.app_usage_states_widget_layout_3, R.layout.app_usage_states_widget_layout_4};
        this.backgroundDrawables = new int[]{R.drawable.bg_app_usage_states_1, R.drawable.bg_app_usage_states_2, R.drawable.bg_app_usage_states_3, R.drawable.bg_app_usage_states_4};
        this.context = context;
        // widgetType must be "Usage" followed by a digit from 1 to 4: for example "Usage3" gives
        // usageType 3 and layouts[2]; any other text fails in parseInt or in the array lookup
        // below.
        this.usageType = Integer.parseInt(widgetType.replace("Usage", ""));
        // When a key is absent, the text falls back to black (-1) and the background to bg_def.
        SharedPreferences widgetPrefs = StringUtils2.getWidgetPreferences(context, appWidgetId, 0, "widget_data_");
        widgetPrefs.getInt("theme", 0);
        this.fontColor = widgetPrefs.getInt("font_color", -1);
        this.background = widgetPrefs.getString("background", "bg_def");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layouts[this.usageType - 1]);
        this.views = remoteViews;
        Intent intent = new Intent(context, EditActivity.class);
        ViewUtils.putIndexedExtra("Update_action_", appWidgetId, intent, "need_update_widget_id", appWidgetId);
        intent.putExtra("widget_name", "Usage");
        intent.putExtra("widget_size", widgetPrefs.getString("widget_size", ""));
        intent.putExtra("CATEGORY", widgetPrefs.getString("type", ""));
        // With FLAG_UPDATE_CURRENT, a reissued intent replaces the extras of an existing one.
        remoteViews.setOnClickPendingIntent(R.id.rl_bg, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // The flipper tap carries the widget id and the original type string, which
        // FlipUpdateReceiver needs to rebuild this widget; its request code is the widget id, so
        // each widget keeps its own broadcast PendingIntent.
        Intent flipIntent = new Intent(context, FlipUpdateReceiver.class);
        ViewUtils.putIndexedExtra("com.collection.widgetbox.FLIP_UPDATE_", appWidgetId, flipIntent, "widget_id", appWidgetId);
        flipIntent.putExtra("widget_type", widgetType);
        remoteViews.setOnClickPendingIntent(R.id.view_flipper, PendingIntent.getBroadcast(context, appWidgetId, flipIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        Bundle appWidgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId);
        for (String key : appWidgetOptions.keySet()) {
            Objects.toString(appWidgetOptions.get(key));
        }
        // Text colors: black by default, otherwise the palette color on the labels the layout shows
        if (this.fontColor == -1) {
            remoteViews.setTextColor(R.id.tv_title, Color.BLACK);
            remoteViews.setTextColor(R.id.tv_total, Color.BLACK);
            // Rows are found by id name at run time; a layout without a given row returns
            // identifier 0 and that row is skipped.
            for (int index = 1; index <= 4; index++) {
                int identifier = context.getResources().getIdentifier(StringUtils.indexedName(index, "name"), "id", context.getPackageName());
                if (identifier != 0) {
                    remoteViews.setTextColor(identifier, Color.BLACK);
                }
            }
        } else {
            // The palette has 20 entries, so a stored font_color must be in 0..19.
            this.textColor = this.colorPalette[this.fontColor];
            // Types 1 and 3 leave tv_total at its layout color; types 2 and 4 recolor it as well.
            switch (this.usageType) {
                case 1:
                case 3:
                    remoteViews.setTextColor(R.id.tv_title, this.textColor);
                    for (int index = 1; index <= 4; index++) {
                        int identifier = context.getResources().getIdentifier(StringUtils.indexedName(index, "name"), "id", context.getPackageName());
                        if (identifier != 0) {
                            remoteViews.setTextColor(identifier, this.textColor);
                        }
                    }
                    break;
                case 2:
                case 4:
                    remoteViews.setTextColor(R.id.tv_title, this.textColor);
                    remoteViews.setTextColor(R.id.tv_total, this.textColor);
                    for (int index = 1; index <= 4; index++) {
                        int identifier = context.getResources().getIdentifier(StringUtils.indexedName(index, "name"), "id", context.getPackageName());
                        if (identifier != 0) {
                            remoteViews.setTextColor(identifier, this.textColor);
                        }
                    }
                    break;
            }
        }
        // The default background uses a corner radius of dp_0, while custom backgrounds below are
        // rounded by dp_22.
        if ("bg_def".equals(this.background)) {
            this.views.setImageViewBitmap(R.id.iv_bg, BitmapUtils4.loadScaledBitmap(this.context, this.backgroundDrawables[this.usageType - 1], R.dimen.dp_0));
        } else {
            int identifier = this.context.getResources().getIdentifier(this.background, "drawable", this.context.getPackageName());
            switch (this.usageType) {
                case 1:
                case 3:
                    this.views.setImageViewBitmap(R.id.iv_bg, ViewUtils.loadBitmapWithFilter(this.context, identifier, this.context, R.dimen.dp_22));
                    break;
                case 2:
                case 4:
                    // Types 2 and 4 stretch the image to exactly dp_312 by dp_150 in pixels, with
                    // independent x and y scales, so its aspect ratio is not kept. Example: if
                    // dp_312 resolves to 936 px and the image is 468 px wide, the x scale is 2.0.
                    Bitmap decodedBitmap = BitmapFactory.decodeResource(this.context.getResources(), identifier);
                    Matrix matrix = new Matrix();
                    int targetWidth = this.context.getResources().getDimensionPixelOffset(R.dimen.dp_312);
                    int targetHeight = this.context.getResources().getDimensionPixelOffset(R.dimen.dp_150);
                    matrix.postScale((float) targetWidth / decodedBitmap.getWidth(), (float) targetHeight / decodedBitmap.getHeight());
                    this.views.setImageViewBitmap(R.id.iv_bg, BitmapUtils4.roundCorners(R.dimen.dp_22, this.context, Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, true)));
                    break;
            }
        }
        // The rows must be filled before updateAppWidget, which sends the views as they stand at
        // that moment.
        refreshUsageStats();
        appWidgetManager.updateAppWidget(appWidgetId, this.views);
    }

    /**
     * Rounds down to whole minutes and drops seconds: 5,400,000 ms is 90 minutes, giving "1h 30m";
     * 59,999 ms gives "0m". The hour part appears only from 60 minutes on.
     */
    public static String formatDuration(long millis) {
        StringBuilder sb;
        long minutes = (millis / 1000) / 60;
        long hours = minutes / 60;
        long remainingMinutes = minutes % 60;
        if (hours > 0) {
            sb = new StringBuilder();
            sb.append(hours);
            sb.append("h ");
            sb.append(remainingMinutes);
            sb.append("m");
        } else {
            sb = new StringBuilder();
            sb.append(remainingMinutes);
            sb.append("m");
        }
        return sb.toString();
    }

    /**
     * Handles broadcasts whose action starts with the FLIP_UPDATE prefix and that carry widget_id
     * and widget_type extras.
     */
    public static class FlipUpdateReceiver extends BroadcastReceiver {
        public static final int defaultIndex = 0;
        @Override // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.startsWith("com.collection.widgetbox.FLIP_UPDATE")) {
                int widgetId = intent.getIntExtra("widget_id", -1);
                String widgetType = intent.getStringExtra("widget_type");
                // A missing widget_id reads as -1, and the broadcast is then ignored.
                if (widgetId != -1) {
                    AppWidgetManager appWidgetManagerInstance = AppWidgetManager.getInstance(context);
                    // The constructor already filled and pushed the views once; refreshUsageStats
                    // then runs again on the same views object before the instance is handed to
                    // the runnables.
                    AppUsageStatesWidget appUsageStatesWidget = new AppUsageStatesWidget(widgetId, appWidgetManagerInstance, context, widgetType);
                    appUsageStatesWidget.refreshUsageStats();
                    // Posts FlipRunnable steps at 0, 90, 180 and 270 ms, then a BackgroundTask at
                    // 360 ms, all on the main looper and all sharing this widget instance, manager
                    // and id.
                    for (int i = 0; i < 4; i++) {
                        new Handler(Looper.getMainLooper()).postDelayed(new FlipRunnable(appUsageStatesWidget, i, appWidgetManagerInstance, widgetId, 0), i * 90);
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTask(appUsageStatesWidget, appWidgetManagerInstance, widgetId, 0), 360L);
                }
            }
        }
    }

    /**
     * Writes tv_total and up to four rows from usage since local midnight; when the query returns
     * nothing it returns early, leaving tv_total and the rows as the views already hold them.
     */
    public final void refreshUsageStats() {
        Context context = this.context;
        // Usage data needs the usage-access permission; without it queryUsageStats returns an
        // empty list, which takes the early return below.
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long currentTimeMillis = System.currentTimeMillis();
        // The start time is local midnight of the current day. Interval 0 is INTERVAL_DAILY.
        Calendar startOfDay = Calendar.getInstance();
        startOfDay.setTimeInMillis(currentTimeMillis);
        startOfDay.set(Calendar.HOUR_OF_DAY, 0);
        startOfDay.set(Calendar.MINUTE, 0);
        startOfDay.set(Calendar.SECOND, 0);
        startOfDay.set(Calendar.MILLISECOND, 0);
        List<UsageStats> usageStatsList = usageStatsManager.queryUsageStats(0, startOfDay.getTimeInMillis(), currentTimeMillis);
        // Only packages with a MAIN/LAUNCHER activity count toward the total or get a row; any
        // other package in the stats is skipped.
        ArrayList<String> launcherPackages = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 0)) {
            launcherPackages.add(resolveInfo.activityInfo.packageName);
        }
        HashSet<String> launcherPackageSet = new HashSet<>(launcherPackages);
        if (usageStatsList == null || usageStatsList.isEmpty()) {
            return;
        }
        // Rows follow the order EventComparator(1) leaves, and the first four distinct launcher
        // packages in that order are shown.
        usageStatsList.sort(new EventComparator(1));
        long totalTimeInForeground = 0;
        // The total adds every matching entry, including repeated entries for one package, while
        // each package gets at most one row.
        for (UsageStats stats : usageStatsList) {
            if (launcherPackageSet.contains(stats.getPackageName())) {
                totalTimeInForeground += stats.getTotalTimeInForeground();
            }
        }
        String totalText = "Total: ".concat(formatDuration(totalTimeInForeground));
        RemoteViews remoteViews = this.views;
        remoteViews.setTextViewText(R.id.tv_total, totalText);
        HashSet<String> shownPackages = new HashSet<>();
        Iterator<UsageStats> iterator = usageStatsList.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            UsageStats next = iterator.next();
            String packageName = next.getPackageName();
            // shownPackages stops a package that appears in several entries from taking two rows.
            if (launcherPackageSet.contains(packageName) && !shownPackages.contains(packageName)) {
                shownPackages.add(packageName);
                // The fifth distinct package ends the loop, so i is at most 4 afterwards.
                if (i >= 4) {
                    break;
                }
                long appTimeInForeground = next.getTotalTimeInForeground();
                try {
                    // The icon is scaled by 1.2 and rounded by dp_30; if the package cannot be
                    // found or drawing fails, the row shows bg_oval instead.
                    Bitmap icon = BitmapUtils4.roundCorners(R.dimen.dp_30, context, UiUtils.drawScaledIcon(1.2f, context, context.getPackageManager().getApplicationIcon(packageName)));
                    // i counts from 0, so row ids are built from i + 1, giving icon1 to icon4.
                    int identifier = context.getResources().getIdentifier("icon" + (i + 1), "id", context.getPackageName());
                    if (identifier != 0) {
                        remoteViews.setImageViewBitmap(identifier, icon);
                    }
                } catch (Exception e) {
                    int identifier = context.getResources().getIdentifier("icon" + (i + 1), "id", context.getPackageName());
                    if (identifier != 0) {
                        remoteViews.setImageViewResource(identifier, R.drawable.bg_oval);
                    }
                }
                try {
                    // Any failure here shows "Unknown" instead.
                    String applicationLabel = context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0)).toString();
                    int identifier = context.getResources().getIdentifier("name" + (i + 1), "id", context.getPackageName());
                    if (identifier != 0) {
                        remoteViews.setTextViewText(identifier, applicationLabel);
                    }
                } catch (Exception e) {
                    int identifier = context.getResources().getIdentifier("name" + (i + 1), "id", context.getPackageName());
                    if (identifier != 0) {
                        remoteViews.setTextViewText(identifier, "Unknown");
                    }
                }
                String durationText = formatDuration(appTimeInForeground);
                int timeIdentifier = context.getResources().getIdentifier("time" + (i + 1), "id", context.getPackageName());
                if (timeIdentifier != 0) {
                    remoteViews.setTextViewText(timeIdentifier, durationText);
                }
                if (this.usageType == 2 || this.usageType == 4) {
                    int progressIdentifier = context.getResources().getIdentifier(StringUtils.indexedName(i + 1, "progress_bar"), "id", context.getPackageName());
                    if (progressIdentifier != 0) {
                        // Gives the app's share as a whole percent, rounded down, with the
                        // multiply done in long. Example: 1,800,000 ms of a 7,200,000 ms total
                        // gives 25. A zero total gives 0 instead of dividing by zero.
                        if (totalTimeInForeground > 0) {
                            remoteViews.setProgressBar(progressIdentifier, 100, (int) ((appTimeInForeground * 100) / totalTimeInForeground), false);
                        } else {
                            remoteViews.setProgressBar(progressIdentifier, 100, 0, false);
                        }
                    }
                }
                i++;
            }
        }
        // Clear the rows that no app filled
        while (i < 4) {
            int iconIdentifier = context.getResources().getIdentifier("icon" + (i + 1), "id", context.getPackageName());
            int nameIdentifier = context.getResources().getIdentifier(StringUtils.indexedName(i + 1, "name"), "id", context.getPackageName());
            Resources resources = context.getResources();
            String timeName = StringUtils.indexedName(i + 1, "time");
            int timeIdentifier = resources.getIdentifier(timeName, "id", context.getPackageName());
            if (iconIdentifier != 0) {
                remoteViews.setImageViewResource(iconIdentifier, android.R.color.transparent);
            }
            if (nameIdentifier != 0) {
                remoteViews.setTextViewText(nameIdentifier, "");
            }
            if (timeIdentifier != 0) {
                remoteViews.setTextViewText(timeIdentifier, "");
            }
            if (this.usageType == 2 || this.usageType == 4) {
                int progressIdentifier = context.getResources().getIdentifier(StringUtils.indexedName(i + 1, "progress_bar"), "id", context.getPackageName());
                if (progressIdentifier != 0) {
                    remoteViews.setProgressBar(progressIdentifier, 100, 0, false);
                }
            }
            i++;
        }
    }

}
