/*
 * Shows apps as pages of icon grids in a paged view and launches the app behind a tapped icon.
 * syncPages rebuilds itemCount pages of SimpleHideCellLayout, sizing each page's cells, grid and
 * gaps from resources, screen size and orientation. syncPageItems then asks a page to load its own
 * items by index. Icon views carry an AppInfo tag that onClick and onTouch read, and
 * pressFeedbackEnabled links onTouch's press and release steps.
 */
package com.r.launcher.hide;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.r.launcher.PagedView;
import com.r.launcher.cool.R;

import java.util.ArrayList;

import unnamed.ActivityUtil;
import unnamed.AppInfo;
import unnamed.CellLayoutParams;
import unnamed.HideAppsRunnable;
import com.r.launcher.hide.SimpleHideCellLayout;

public class SimpleHideAppsView  extends PagedView implements View.OnClickListener, View.OnTouchListener {
    
    public static final int DEFAULT_VALUE = 0;
    
    /**
     * Number of pages syncPages builds; zero leaves the view with no pages.
     */
    public int itemCount;

    /**
     * Gates the press-down shrink in onTouch; within this class only the constructor sets it to
     * true.
     */
    public boolean pressFeedbackEnabled;

    public ArrayList pendingItems = new ArrayList();
    public final Context context;

    public SimpleHideAppsView(Context context, AttributeSet attributeset) {
        this(context, attributeset, 0);
    }

    public SimpleHideAppsView(Context context, AttributeSet attributeset, int defStyle) {
        super(context, attributeset, DEFAULT_VALUE);
        pressFeedbackEnabled = true;
        this.context = context;
        setAlwaysDrawnWithCacheEnabled(false);
    }


    @Override
    public final void onChildViewAdded(View view, View view1) {
        handleChildAdded(view1);
    }

    @Override
    public final void onClick(View view) {
        Object obj = view.getTag();
        // Only views tagged with an AppInfo launch anything; other clicks are ignored.
        if(obj instanceof AppInfo) {
            ComponentName componentname = ((AppInfo)obj).componentName;
            ActivityUtil.launchComponent(getContext(), componentname);
        }
    }

    // Scales the icon down on press and back up on release
    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // Every path returns false, leaving the event unconsumed so the view's own handling,
        // including its click, still runs.
        if(!(view.getTag() instanceof AppInfo))
            return false;

        // Clearing the flag stops later presses from shrinking the icon again, and fill-after keeps
        // the icon at its shrunken scale.
        if(motionevent.getAction() == MotionEvent.ACTION_DOWN && pressFeedbackEnabled) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.menu_customize_icon_down);
            animation.setFillAfter(true);
            view.startAnimation(animation);
            pressFeedbackEnabled = false;
            return false;
        }
        // An icon whose press is cancelled also grows back.
        if(motionevent.getAction() == MotionEvent.ACTION_UP || motionevent.getAction() == MotionEvent.ACTION_CANCEL) {
            Animation animation1 = AnimationUtils.loadAnimation(getContext(), R.anim.menu_customize_icon_up);
            animation1.setFillAfter(true);
            // The runnable is posted on the decor view's handler to run 100 ms after release. If
            // the context is not an Activity or the handler is missing, the exception is swallowed
            // and only the grow animation runs.
            HideAppsRunnable runnable = new HideAppsRunnable(this, 1);
            view.startAnimation(animation1);

            try {
                Activity activity = (Activity)getContext();
                Window window = activity.getWindow();
                View view2 = window.getDecorView();

                Handler handler = view2.getHandler();
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 100L);
            } catch (Exception exception) { }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public final void syncPageItems(int i, boolean animate) {
        SimpleHideCellLayout simplehidecelllayout = (SimpleHideCellLayout)getChildAt(i);
        // Page i must be a SimpleHideCellLayout; the animate flag is not used.
        simplehidecelllayout.loadPage(i);
    }

    @Override
    public final void syncPages() {
        // Removing existing pages first makes each call a rebuild rather than an append; all pages
        // share one layout params object.
        removeAllViews();
        CellLayoutParams cellLayoutParams = new CellLayoutParams(CellLayoutParams.WRAP_CONTENT, CellLayoutParams.WRAP_CONTENT);
        int CellLayoutCount = 0;
        Context context = getContext();

        for(int i = itemCount; CellLayoutCount < i; CellLayoutCount++) {
            SimpleHideCellLayout simplehidecelllayout = new SimpleHideCellLayout(context);
            simplehidecelllayout.owner = this;

            boolean largeTablet = false;
            int width = 0;
            int height = 0;
            boolean colMoreThanRow = false;

            Resources resources = context.getResources();
             largeTablet = resources.getBoolean(R.bool.is_large_tablet);
            if(!largeTablet) {
                width = resources.getDimensionPixelSize(R.dimen.apps_select_cell_width);
                height = resources.getDimensionPixelSize(R.dimen.apps_select_cell_height);
                simplehidecelllayout.cellWidth = width;
                simplehidecelllayout.cellHeight = height;
            } else {
                width = resources.getDimensionPixelSize(R.dimen.apps_select_cell_width_large);
                height = resources.getDimensionPixelSize(R.dimen.apps_select_cell_height_large);
                simplehidecelllayout.cellWidth = width;
                simplehidecelllayout.cellHeight = height;
            }

            int orientation = simplehidecelllayout.getResources().getConfiguration().orientation;
            boolean lanscape = orientation == Configuration.ORIENTATION_LANDSCAPE;

            // The view must be hosted by an Activity, since the display is read through its window
            // manager.
            Activity activity = (Activity)context;
            android.view.WindowManager windowmanager = activity.getWindowManager();
            Display display = windowmanager.getDefaultDisplay();
            DisplayMetrics mDisplayMetrics = new DisplayMetrics();
            display.getMetrics(mDisplayMetrics);
            float density = mDisplayMetrics.densityDpi;
            int defaultDisplayWidth = display.getWidth();
            int defaultDisplayHeight = display.getHeight();
            // Screen diagonal in inches decides the grid size
            float displaySize = (float)Math.sqrt(defaultDisplayHeight * defaultDisplayHeight + defaultDisplayWidth * defaultDisplayWidth) / density;

            // Example: 1080x1920 at 480 dpi gives about 4.59 inches, so 4 columns and 4 rows
            // upright or 3 in landscape; 480x800 at 240 dpi gives about 3.89, so 3 by 3 upright or
            // 4 by 2 in landscape. Only the larger branch sets colMoreThanRow.
            if(displaySize < 4.1F) {
                if(lanscape) {
                    simplehidecelllayout.columns = 4;
                    simplehidecelllayout.rows = 2;
                } else {
                    simplehidecelllayout.columns = 3;
                    simplehidecelllayout.rows = 3;
                }
            } else {
                simplehidecelllayout.columns = 4;
                simplehidecelllayout.rows = lanscape ? 3 : 4;
                colMoreThanRow = true;
            }

            if (!largeTablet) {
                Point mDisplaySize = new Point();
                Display display11 = activity.getWindowManager().getDefaultDisplay();
                // If getRealSize fails with an Error, as on platforms that lack it, getSize is
                // used instead.
                try {
                    display11.getRealSize(mDisplaySize);
                } catch (Error e) {
                    display11.getSize(mDisplaySize);
                }
                display11.getMetrics(new DisplayMetrics());
                // Gaps are measured against the shorter screen side, so both orientations start
                // from the same length.
                int cellLayoutSize  = Math.min(mDisplaySize.x, mDisplaySize.y);
                int heightSubtraction = 0;

                // In landscape on the larger grid, twice the title height is taken from the space
                // for the vertical gap.
                if (lanscape && colMoreThanRow) {
                    heightSubtraction = resources.getDimensionPixelSize(R.dimen.hide_app_title_height) * 2;
                }

                int layoutWidth = simplehidecelllayout.columns * simplehidecelllayout.cellWidth;
                int rows = simplehidecelllayout.columns + 3;
                // The free width is split by the column count plus three. Example: a 1080 px short
                // side and 4 columns of 200 px give (1080 - 800) / 7 = 40; with a 50 px title in
                // landscape the height gap is (1080 - 100 - 800) / 7 = 25. Gaps go negative when
                // the columns are wider than the short side.
                int gap = (cellLayoutSize - layoutWidth) / rows;

                simplehidecelllayout.widthGap = gap;
                simplehidecelllayout.heightGap = (cellLayoutSize - heightSubtraction - layoutWidth) / rows;
            } else {
                // Large tablets use a fixed gap from resources, doubled horizontally.
                int mGapSize = resources.getDimensionPixelSize(R.dimen.hide_apps_select_icon_gap);
                simplehidecelllayout.heightGap = mGapSize;
                simplehidecelllayout.widthGap = mGapSize * 2;
            }
            addView(simplehidecelllayout, cellLayoutParams);
        }
    }

}
