/*
 * Builds a view that shows today's foreground time for up to four launchable apps. The constructor
 * picks one of four preview layouts from the numeric part of modeName and inflates it into this
 * FrameLayout. When a usage query comes back empty it asks for usage access. It then collects the
 * per-row views into four parallel lists and calls refreshUsage. refreshUsage queries today's
 * stats, fills the rows in order and hides unused ones, and the refresh button calls it again. The
 * mode field decides whether a total line and progress bars are looked up, and refreshUsage and
 * setFontColor both branch on it.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatViewInflater;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppUsageWidget extends FrameLayout {
    /**
     * Layout number from 1 to 4; only modes 2 and 4 look up a total view and progress bars.
     */
    public final int mode;
    public final Context context;
    public ImageView bgView;
    public TextView titleView;
    public TextView totalView;
    public ImageView refreshView;
    public TextView tipView;
    public LinearLayout listLayout;
    /**
     * Row views in display order, index 0 to 3, filled in the constructor and indexed directly by
     * refreshUsage; progressBars stays empty in modes 1 and 3.
     */
    public final ArrayList iconViews;
    public final ArrayList nameViews;
    public final ArrayList progressBars;
    public final ArrayList timeViews;

    public AppUsageWidget(Context context, String modeName) {
        super(context);
        int[] layouts = {
                R.layout.app_usage_states_widget_layout_1_preview,
                R.layout.app_usage_states_widget_layout_2_preview,
                R.layout.app_usage_states_widget_layout_3_preview,
                R.layout.app_usage_states_widget_layout_4_preview
        };

        iconViews = new ArrayList();
        nameViews = new ArrayList();
        progressBars = new ArrayList();
        timeViews = new ArrayList();

        this.context = context;
        // Strips "Usage" and parses the rest, so "Usage3" gives mode 3 and layout index 2. Text
        // that is not a number throws NumberFormatException, and a number outside 1 to 4 makes the
        // layouts lookup below throw ArrayIndexOutOfBoundsException.
        mode = Integer.parseInt(modeName.replace("Usage", ""));

        AppCompatViewInflater iconFactory = new AppCompatViewInflater();
        Context themeContext = new ContextThemeWrapper(context, R.style.Theme_AppCompat_Light);
        LayoutInflater inflater = (LayoutInflater) themeContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The factory must be set before inflate so that it takes part in creating the layout's
        // views.
        inflater.setFactory2(new LayoutFactory(iconFactory, 0));

        inflater.inflate(layouts[mode - 1], this, true);

        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // 86400000 ms is 24 hours; this query only probes for usage access, and the displayed
        // numbers come from refreshUsage.
        long beginTime = now - 86400000L;

        // Interval 1 is UsageStatsManager.INTERVAL_WEEKLY. A null or empty list is taken as
        // missing usage access and brings up the dialog, after which construction goes on.
        List stats = usageStatsManager.queryUsageStats(1, beginTime, now);
        if (stats == null || stats.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomRoundedDialog);
            builder.setTitle("Need App Usage permission");
            builder.setMessage("This feature requires permission to access app usage statistics.");
            builder.setPositiveButton("Go", new SettingsDialogClickListener(this, 0));
            builder.setNegativeButton("Cancel", new SettingsDialogClickListener(this, 1));
            // Not cancelable, so the dialog closes only through Go or Cancel.
            builder.setCancelable(false);

            AlertDialog dialog = builder.create();
            dialog.show();
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; the buttons exist
            // only after show(), which is why coloring comes after it.
            Button positiveButton = dialog.getButton(-1);
            Button negativeButton = dialog.getButton(-2);
            positiveButton.setTextColor(android.graphics.Color.BLACK);
            negativeButton.setTextColor(android.graphics.Color.BLACK);
        }

        if (mode == 1 || mode == 2 || mode == 3 || mode == 4) {
            bgView = (ImageView) findViewById(R.id.iv_bg);
            titleView = (TextView) findViewById(R.id.tv_title);

            // Outside modes 2 and 4 totalView stays null, and refreshUsage skips the total line
            // when it is null.
            if (mode == 2 || mode == 4) {
                totalView = (TextView) findViewById(R.id.tv_total);
            }

            refreshView = (ImageView) findViewById(R.id.tv_refresh);
            tipView = (TextView) findViewById(R.id.tip);
            listLayout = (LinearLayout) findViewById(R.id.ll_list);

            iconViews.clear();
            nameViews.clear();
            timeViews.clear();

            int i = 0;
            // Always four rows. This count must match the hard-coded 4 in refreshUsage, because
            // rows are indexed directly. Icon ids are "icon1" to "icon4"; the other ids are built
            // by StringUtils.indexedName.
            for (int j = 4; i < j; j = 4) {
                iconViews.add((ImageView) findViewById(getResources().getIdentifier("icon" + (i + 1), "id", getContext().getPackageName())));
                nameViews.add((TextView) findViewById(getResources().getIdentifier(StringUtils.indexedName(i + 1, "name"), "id", getContext().getPackageName())));

                if (mode == 2 || mode == 4) {
                    progressBars.add((ProgressBar) findViewById(getResources().getIdentifier(StringUtils.indexedName(i + 1, "progress_bar"), "id", getContext().getPackageName())));
                }

                timeViews.add((TextView) findViewById(getResources().getIdentifier(StringUtils.indexedName(i + 1, "time"), "id", getContext().getPackageName())));
                i++;
            }

            // Kind 1 is for the layouts with a total and bars, 0 otherwise. The first refresh runs
            // right after the rows are collected, since refreshUsage reads them by index.
            refreshView.setOnClickListener(new RefreshClickListener(this, (mode == 2 || mode == 4) ? 1 : 0));
            refreshUsage();
            return;
        }

        refreshUsage();
    }

    /**
     * Truncates to whole minutes, then splits them into hours and minutes: 5,430,000 ms is 90
     * minutes, giving "1h 30m"; 2,400,000 ms gives "40m", and anything under 60,000 ms gives "0m".
     */
    public static String formatDuration(long millis) {
        long totalMinutes = millis / 60000L;
        long hours = totalMinutes / 60L;
        long minutes = totalMinutes % 60L;
        return hours > 0L ? hours + "h " + minutes + "m" : minutes + "m";
    }

    /**
     * Reads today's stats and keeps only packages that have a launcher activity. It sums their
     * foreground time for the total, then fills rows 0 to 3 with the first four distinct packages
     * in sorted order and hides the rest.
     */
    public final void refreshUsage() {
        Context ctx = this.context;
        UsageStatsManager usm = (UsageStatsManager) ctx.getSystemService(Context.USAGE_STATS_SERVICE);

        long now = System.currentTimeMillis();
        // The window starts at local midnight of the current day.
        java.util.Calendar dayStart = java.util.Calendar.getInstance();
        dayStart.setTimeInMillis(now);
        dayStart.set(java.util.Calendar.HOUR_OF_DAY, 0);
        dayStart.set(java.util.Calendar.MINUTE, 0);
        dayStart.set(java.util.Calendar.SECOND, 0);
        dayStart.set(java.util.Calendar.MILLISECOND, 0);

        // Interval 0 is UsageStatsManager.INTERVAL_DAILY, covering local midnight to now.
        List stats = usm.queryUsageStats(0, dayStart.getTimeInMillis(), now);

        ArrayList launchablePackages = new ArrayList();
        PackageManager pm = ctx.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        // Only packages with a MAIN/LAUNCHER activity count, so the total and the rows leave out
        // apps that cannot be opened from a launcher.
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo ri : resolveInfos) {
            launchablePackages.add(ri.activityInfo.packageName);
        }

        HashSet launchableSet = new HashSet(launchablePackages);

        // Returns before touching any view, so on an empty result the rows and the total keep
        // whatever they showed before.
        if (stats == null || stats.isEmpty()) {
            return;
        }

        // The order after this sort decides which four packages fill the rows, since rows are
        // taken in iteration order.
        stats.sort(new EventComparator(0));

        long totalTime = 0L;
        Iterator<UsageStats> iterator = stats.iterator();
        while (iterator.hasNext()) {
            UsageStats us = iterator.next();
            if (launchableSet.contains(us.getPackageName())) {
                // Every entry of a launchable package adds to the total, so a package listed more
                // than once counts each entry, while its row uses only the first.
                totalTime += us.getTotalTimeInForeground();
            }
        }

        if (totalView != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Total: ");
            sb.append(formatDuration(totalTime));
            totalView.setText(sb.toString());
        }

        // Remembers packages already placed, so each package fills at most one row.
        HashSet usedPkgs = new HashSet();
        int index = 0;

        ArrayList iconList = iconViews;
        ArrayList nameList = nameViews;
        ArrayList timeList = timeViews;
        int currentMode = mode;
        ArrayList progressList = progressBars;

        iterator = stats.iterator();
        while (iterator.hasNext()) {
            UsageStats us = iterator.next();
            String pkg = us.getPackageName();

            if (!launchableSet.contains(pkg)) {
                continue;
            }

            HashSet usedSet = usedPkgs;
            if (usedSet.contains(pkg)) {
                continue;
            }

            // The package is marked used before the index check; once four rows are filled the
            // loop stops.
            usedSet.add(pkg);
            if (index >= 4) {
                break;
            }

            long duration = us.getTotalTimeInForeground();
            try {
                PackageManager pmg = ctx.getPackageManager();
                android.graphics.drawable.Drawable originalIcon = pmg.getApplicationIcon(pkg);
                // The icon is scaled by 1.2, then its corners are rounded with dp_30; any
                // exception in lookup or drawing falls back to bg_oval.
                Bitmap scaledIcon = UiUtils.drawScaledIcon(1.2F, ctx, originalIcon);
                Bitmap iconBitmap = BitmapUtils4.roundCorners(R.dimen.dp_30, ctx, scaledIcon);
                ((ImageView) iconList.get(index)).setImageBitmap(iconBitmap);
            } catch (Exception e) {
                ((ImageView) iconList.get(index)).setImageResource(R.drawable.bg_oval);
            }

            String appName;
            try {
                PackageManager pmg = ctx.getPackageManager();
                android.content.pm.ApplicationInfo ai = pmg.getApplicationInfo(pkg, 0);
                CharSequence label = pmg.getApplicationLabel(ai);
                // A label that is not a String throws ClassCastException here, which the catch
                // turns into "Unknown".
                appName = (String) label;
                ((TextView) nameList.get(index)).setText(appName);
            } catch (Exception e) {
                ((TextView) nameList.get(index)).setText("Unknown");
            }

            String durationText = formatDuration(duration);
            ((TextView) timeList.get(index)).setText(durationText);

            // Each half pairs a mode check with a bound on progressList, so modes 1 and 3 never
            // touch bars.
            if ((currentMode == 2 && progressList.size() > index) ||
                    (currentMode == 4 && progressList.size() > index)) {

                int progress;
                if (totalTime > 0L) {
                    // Share of the total as a whole percent, multiplied before dividing: 30
                    // minutes of 120 gives 25. A zero total sets 0 instead of dividing by zero.
                    progress = (int) (duration * 100L / totalTime);
                    ((ProgressBar) progressList.get(index)).setProgress(progress);
                } else {
                    ((ProgressBar) progressList.get(index)).setProgress(0);
                }
            }

            ((ImageView) iconList.get(index)).setVisibility(View.VISIBLE);
            ((TextView) nameList.get(index)).setVisibility(View.VISIBLE);
            ((TextView) timeList.get(index)).setVisibility(View.VISIBLE);
            // progressList is empty in modes 1 and 3, so this only reveals bars in modes 2 and 4.
            // Rows hidden by an earlier refresh become visible again here.
            if (progressList.size() > index) {
                ((ProgressBar) progressList.get(index)).setVisibility(View.VISIBLE);
            }

            index++;
        }

        // Hide the rows that have no app to show
        for (int i = index; i < 4; i++) {
            ((ImageView) iconList.get(i)).setVisibility(View.GONE);
            ((TextView) nameList.get(i)).setVisibility(View.GONE);
            ((TextView) timeList.get(i)).setVisibility(View.GONE);

            // Only modes 2 and 4 have bars to hide.
            if (currentMode == 2 && progressList.size() > i) {
                ((ProgressBar) progressList.get(i)).setVisibility(View.GONE);
            } else if (currentMode == 4 && progressList.size() > i) {
                ((ProgressBar) progressList.get(i)).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rounds all four corners of the background by dp_20 and shows the bitmap through
     * RoundedBitmapDrawable; clearing the tint lets the bitmap's own colors show.
     */
    public void setBgItem(Bitmap bitmap) {
        float cornerSize = getContext().getResources().getDimensionPixelSize(R.dimen.dp_20);

        ShapeAppearanceModel shapeModel = ShapeAppearanceModel.builder()
                .setTopLeftCornerSize(cornerSize)
                .setTopRightCornerSize(cornerSize)
                .setBottomRightCornerSize(cornerSize)
                .setBottomLeftCornerSize(cornerSize)
                .build();

        RoundedBitmapDrawable drawable = new RoundedBitmapDrawable(shapeModel);
        drawable.bitmap = bitmap;

        bgView.setImageDrawable(drawable);
        bgView.setImageTintList(null);
    }

    /**
     * Modes 2 and 4 color the title, the total and the app names, and modes 1 and 3 color the
     * title and the names; time and tip text keep their color. ArrayList.forEach needs API 24, so
     * on older versions the names are left unchanged.
     */
    public void setFontColor(int color) {
        ArrayList localNameViews = nameViews;
        int currentMode = mode;

        if (currentMode == 2 || currentMode == 4) {
            titleView.setTextColor(color);
            totalView.setTextColor(color);

            if (Build.VERSION.SDK_INT >= 24) {
                localNameViews.forEach(new TextColorConsumer(color, 1));
            }

        } else if (currentMode == 1 || currentMode == 3) {
            titleView.setTextColor(color);

            if (Build.VERSION.SDK_INT >= 24) {
                localNameViews.forEach(new TextColorConsumer(color, 0));
            }
        }
    }

    /** The usage-access dialog's buttons: kind 0 opens the usage access settings, kind 1 closes it. */
    public static final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
        public final AppUsageWidget widget;
        public final int kind;

        public SettingsDialogClickListener(AppUsageWidget widget, int kind) {
            this.widget = widget;
            this.kind = kind;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (kind == 0) {
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                // NEW_TASK lets startActivity work when the widget's context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                widget.context.startActivity(intent);
            }
            // Both buttons end by dismissing the dialog.
            dialog.dismiss();
        }
    }

    /**
     * The refresh button reads today's usage again. kind is 1 for the layouts with a total and
     * progress bars and 0 for the others; refreshUsage fills whichever views the layout has.
     */
    public static final class RefreshClickListener implements View.OnClickListener {
        public final AppUsageWidget widget;
        public final int kind;

        public RefreshClickListener(AppUsageWidget widget, int kind) {
            this.widget = widget;
            this.kind = kind;
        }

        @Override
        public void onClick(View view) {
            widget.refreshUsage();
        }
    }
}
