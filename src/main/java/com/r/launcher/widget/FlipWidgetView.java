/*
 * A home-screen widget that stacks several child widgets as vertically snapping pages in a
 * RecyclerView, with one indicator dot per page. Each page comes from an app-id and custom-id pair
 * saved in SharedPreferences under a per-widget key. A pair with a positive custom id is built by
 * WidgetViewFactory, and any other pair is built by the system AppWidgetHost. An edit placeholder
 * is always added as the last page. Workspace page events fade the indicator in and out, and every
 * third time the user leaves the widget's page, the widget moves to the next real page.
 */
package com.r.launcher.widget;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.r.launcher.CellLayout;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherKKWidgetHostView;
import com.r.launcher.Workspace;
import com.r.launcher.cool.R;
import com.r.launcher.widget.flip.FlipWidgetConfigBottomSheet;

import java.util.Objects;

import java.util.ArrayList;

import unnamed.BasicWidgetHostView;
import unnamed.ClickDispatcher;
import unnamed.FlipPageAdapter;
import unnamed.FlipWidgetLifecycleObserver;
import unnamed.FlipScrollListener;
import unnamed.IndicatorFadeEnd;
import unnamed.ItemInfo2;
import unnamed.LauncherStateListener;
import unnamed.GridSpacingDecoration;
import unnamed.StringUtils;
import unnamed.WidgetViewFactory;

public class FlipWidgetView extends BasicWidgetHostView implements SharedPreferences.OnSharedPreferenceChangeListener, LauncherStateListener {
    /**
     * This is the key suffix for the saved config, and it must be positive for any saved pages to
     * load.
     */
    public final int widgetId;
    /**
     * Sets the default spans in showConfigSheet: 1 gives 4x1, 2 gives 4x2, and any other value
     * gives 2x2.
     */
    public final int styleType;
    public RecyclerView recyclerView;
    /**
     * Holds one view per page in adapter order, with the edit placeholder always last.
     */
    public final ArrayList<View> subWidgets = new ArrayList<>();
    /**
     * Runs in parallel with subWidgets for the real pages only, so it is one entry shorter because
     * the placeholder has no entry.
     */
    private final ArrayList<Integer> subWidgetCustomIds = new ArrayList<>();
    public final SharedPreferences prefs;
    public FlipPageAdapter adapter;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Caches the tallest child height; 0 or less makes onMeasure measure all children again.
     */
    public int contentHeight;
    public PagerSnapHelper snapHelper;
    /**
     * Counts how many times the user has left this widget's page, and each third time advances the
     * page.
     */
    public int flipCount = 0;
    /**
     * Holds the real page index that the automatic flip scrolls to.
     */
    public int scrollPosition = 0;
    public LinearLayout indicatorLayout;
    public int indicatorSize;

    public FlipWidgetView(Context context, int widgetId, int styleType) {
        super(context);
        this.widgetId = widgetId;
        this.styleType = styleType;
        // Builds the pages before prefs is assigned, so reloadSubWidgets must not read prefs.
        reloadSubWidgets();

        prefs = context.getSharedPreferences("flip_widget_config_pref", Context.MODE_PRIVATE);
    }

    private Workspace getWorkspace() {
        // Uses the launcher's workspace first, then walks up at most four ancestors looking for
        // one.
        if (null != launcher) {
            Workspace w = launcher.workspace;
            if (null != w) {
                return w;
            }
        }

        ViewParent p = getParent();
        int depth = 0;
        while (depth < 4 && null != p) {
            if (p instanceof Workspace) {
                return (Workspace) p;
            }
            p = p.getParent();
            depth++;
        }
        return null;
    }

    @Override
    public final boolean shouldHandleWidget(String key) {
        // Only the key "stacks" is claimed by this view.
        return TextUtils.equals(key, "stacks");
    }

    /**
     * Reads entries written as "app;custom;;". Splitting "5;0;;7;12;;" on ";;" gives "5;0" and
     * "7;12", since Java drops trailing empty pieces. The first piece goes to appIds and the
     * second to customIds.
     */
    public static void loadConfig(final int widgetId, final Context context, final ArrayList<Integer> customIds, final ArrayList<Integer> appIds) {
        SharedPreferences prefs = context.getSharedPreferences("flip_widget_config_pref", Context.MODE_PRIVATE);
        String saved = prefs.getString("flip_widget_cfg_widget_key_" + widgetId, "");
        String[] pairs = saved.split(";;");
        for (String pair : pairs) {
            String[] p = pair.split(";");

            // An empty or missing value splits into one empty piece, which is skipped, and pieces
            // with non-numeric parts are dropped one by one.
            if (p.length == 2) {
                try {
                    int appVal = Integer.valueOf(p[0]);
                    int customVal = Integer.valueOf(p[1]);

                    appIds.add(appVal);
                    customIds.add(customVal);
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }

    public static void saveConfig(final int widgetId, final Context context, final ArrayList<Integer> customIds, final ArrayList<Integer> appIds) {
        SharedPreferences prefs = context.getSharedPreferences("flip_widget_config_pref", Context.MODE_PRIVATE);
        // Writes only when the two lists are the same length, so each app id pairs with the custom
        // id at the same index. commit writes at once and blocks the caller.
        if (customIds.size() == appIds.size()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < appIds.size(); i++) {
                sb.append(appIds.get(i)).append(';').append(customIds.get(i)).append(";;");
            }
            prefs.edit().putString(StringUtils.buildKey(widgetId, "flip_widget_cfg_widget_key_"), new String(sb)).commit();
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        ev.getAction();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = super.onInterceptTouchEvent(ev);
        ev.getAction();
        return result;
    }

    public View getCurrentSubWidget() {
        if (null != recyclerView && null != recyclerView.getLayoutManager()) {
            // The first visible position indexes subWidgets, so it can return the edit
            // placeholder.
            int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            if (position >= 0 && position < subWidgets.size()) {
                return subWidgets.get(position);
            }
        }
        return null;
    }

    /**
     * Uses the custom ids recorded for the views built at the last reload. Returns 0 for entries
     * with custom id 0 and for positions past those views, such as the edit placeholder.
     */
    public int getCurrentSubWidgetCustomId() {
        if (null != recyclerView && null != recyclerView.getLayoutManager()) {
            int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

            if (position >= 0 && position < subWidgetCustomIds.size()) {
                return subWidgetCustomIds.get(position);
            }
        }
        return 0;
    }

    @Override
    public final void onWidgetLayoutChanged(Object source, int nav, int search, int dock, int page) {
        // Clearing the cached height makes the next onMeasure measure the children again for the
        // new layout.
        contentHeight = 0;
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onPageScrolled(int pageNo) {
        Workspace ws = getWorkspace();

        // A repeated page number is ignored, so only actual page changes are handled.
        if (null == ws || lastPage == pageNo) {
            return;
        }
        // The widget's own page is found lazily. The widget counts as being on a page when its
        // parent's parent is that page's CellLayout. The page being scrolled to is checked first,
        // and then every page in turn.
        if (pageIndex < 0) {
            CellLayout pc = (CellLayout) ws.getChildAt(pageNo);
            boolean out = false;
            ViewParent p = getParent();
            if (null != p && p.getParent() == pc) {
                pageIndex = pageNo;
                out = true;
            }
            if (!out) {
                for (int i = 0; i < ws.getPageCount(); i++) {
                    CellLayout pc_ = (CellLayout) ws.getChildAt(i);
                    if (null != p && p.getParent() == pc_) {
                        pageIndex = i;
                        break;
                    }
                }
            }
        }

        if (pageIndex < 0) {
            return;
        }

        // idle means the workspace has arrived on this widget's page, and showing means it has
        // just left that page.
        boolean idle = pageNo == pageIndex;
        boolean showing = lastPage == pageIndex && pageNo != pageIndex;
        lastPage = pageNo;
        if (idle) {
            if (null != indicatorLayout) {
                indicatorLayout.setVisibility(VISIBLE);
                indicatorLayout.setAlpha(0f);
                // Shows the indicator at full transparency, then fades it in over 200 ms.
                indicatorLayout.animate().alpha(1f).setDuration(200).withEndAction(new IndicatorFadeEnd(this, 0)).start();
            }
        } else {
            if (showing) {
                hideIndicator();

                flipCount++;
                if (flipCount % 3 == 0) {
                    // The count leaves out the placeholder, so with 3 real pages the position
                    // cycles 0, 1, 2, 0. With one real page or none, no flip happens.
                    int count = subWidgets.size() - 1;
                    if (count > 1) {
                        scrollPosition = (scrollPosition + 1) % count;
                        if (null != recyclerView) {
                            recyclerView.scrollToPosition(scrollPosition);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences s, String key) {
        // Reacts only to this widget's own config key, the same key loadConfig reads.
        if (TextUtils.equals(key, "flip_widget_cfg_widget_key_" + widgetId)) {
            reloadSubWidgets();
        }
    }

    @Override
    public final void initViews() {
        super.initViews();
        LayoutInflater.from(launcher).inflate(R.layout.flip_widget_view, widgetContainer, true);

        indicatorLayout = findViewById(R.id.flip_widget_indicator);
        // Sets both gradient colours to fully transparent white, so the container paints no
        // backdrop.
        widgetContainer.setStartColor(0x00FFFFFF);
        widgetContainer.setEndColor(0x00FFFFFF);
        recyclerView = findViewById(R.id.flip_rv);
        View blurFlipWidgetContainer = findViewById(R.id.flip_blur);

        adapter = new FlipPageAdapter(this);
        int screenSmallSize = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        // Sets the indicator dot size to 2.8% of the shorter screen side, so a 1080-pixel side
        // gives 30 pixels.
        indicatorSize = (int) (screenSmallSize * .028f);

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) blurFlipWidgetContainer.getLayoutParams();
        ViewGroup.MarginLayoutParams pLp = (ViewGroup.MarginLayoutParams) indicatorLayout.getLayoutParams();

        pLp.width = indicatorSize;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridSpacingDecoration(0, 1));
        // The snap helper makes each fling stop on exactly one page, and showConfigSheet later
        // asks it which page is showing.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new FlipScrollListener(this));
    }

    /**
     * Rebuilds every page, its dot and the adapter from the saved config. It is synchronized so
     * that two rebuilds cannot interleave on the shared lists.
     */
    public final synchronized void reloadSubWidgets() {
        subWidgets.clear();
        subWidgetCustomIds.clear();
        ArrayList<Integer> customIds = new ArrayList<>();
        ArrayList<Integer> appIds = new ArrayList<>();
        indicatorLayout.removeAllViews();

        if (widgetId > 0) {
            loadConfig(widgetId, getContext(), customIds, appIds);
            final Launcher launcher = this.launcher;
            final AppWidgetHost host = launcher.appWidgetHost;
            final AppWidgetManager awm = AppWidgetManager.getInstance(launcher);

            for (int i = 0; i < appIds.size(); i++) {
                final int appId = appIds.get(i);
                final int customId = customIds.get(i);
                View subWidget;

                // A positive custom id selects an in-app widget view. Otherwise appId is treated
                // as a system app widget id, and ids with no provider info are skipped without a
                // dot.
                if (customId > 0) {
                    subWidget = WidgetViewFactory.createWidgetView(customId, appId, getContext());
                    if (subWidget instanceof LauncherKKWidgetHostView) {
                        ((LauncherKKWidgetHostView) subWidget).setAppWidget(appId);
                    }
                } else {
                    AppWidgetProviderInfo info = awm.getAppWidgetInfo(appId);
                    if (null != info) {
                        subWidget = host.createView(this.launcher, appId, info);
                    } else {
                        subWidget = null;
                    }
                }

                Objects.toString(subWidget);
                if (null != subWidget) {
                    subWidgets.add(subWidget);
                    // The custom id is added only next to a real page, which keeps the two lists
                    // aligned by index.
                    subWidgetCustomIds.add(customId);

                    int indicatorPadding = indicatorSize;
                    ImageView indicator = new ImageView(this.launcher);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(indicatorSize, indicatorPadding);
                    indicator.setImageResource(R.drawable.ic_pageindicator_current);
                    indicatorLayout.addView(indicator, lp);
                }
            }
        }

        // The placeholder is appended even when widgetId is 0 or nothing loaded, so the pager
        // always has at least one page.
        View editWidgetPlaceholder = LayoutInflater.from(launcher).inflate(R.layout.flip_widget_empty, this, false);
        editWidgetPlaceholder.setOnClickListener(new ClickDispatcher(this, 23));
        subWidgets.add(editWidgetPlaceholder);

        int indicatorPadding = indicatorSize;
        ImageView indicator = new ImageView(this.launcher);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(indicatorSize, indicatorPadding);
        indicator.setImageResource(R.drawable.ic_pageindicator_current);
        indicatorLayout.addView(indicator, lp);

        // A new adapter is set so the RecyclerView rebinds against the rebuilt list.
        adapter = new FlipPageAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    public final void hideIndicator() {
        if (null != indicatorLayout) {
            indicatorLayout.animate().alpha(0f).setDuration(200).setStartDelay(100).withEndAction(new IndicatorFadeEnd(this, 1)).start();
        }
    }

    public final void showConfigSheet() {
        int ideal_x = 4;
        int ideal_y = 1;

        // Case 1 keeps the 4x1 default.
        switch (styleType) {
            case 1:
                break;
            case 2:
                ideal_y = 2;
                break;
            default:
                ideal_x = 2;
                ideal_y = 2;
                break;
        }

        Object tag = getTag();
        // The spans stored on the item's tag take precedence over the style defaults.
        if (tag instanceof ItemInfo2) {
            ItemInfo2 info2 = (ItemInfo2) tag;
            ideal_x = info2.spanX;
            ideal_y = info2.spanY;
        }

        FlipWidgetConfigBottomSheet sheet = new FlipWidgetConfigBottomSheet(launcher, widgetId, ideal_x, ideal_y, getMeasuredWidth(), getMeasuredHeight());

        // The page passed to the sheet is the one the snap helper considers centred, or 0 if it
        // finds none.
        View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
        int currentPage = 0;
        if (null != snapView && null != recyclerView.getLayoutManager()) {
            currentPage = recyclerView.getLayoutManager().getPosition(snapView);
        }
        sheet.setCurrentPage(currentPage);

        sheet.show(launcher.getSupportFragmentManager(), "FlipWidgetFrame");

        // The observer is added after show, so it watches the lifecycle of the sheet that was just
        // shown.
        sheet.getLifecycle().addObserver(new FlipWidgetLifecycleObserver(this, sheet));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (null != launcher) {
            Workspace w = launcher.workspace;

            if (null != w) {
                // Registering here lets the workspace send this view page and layout events, and
                // onDetachedFromWindow removes the registration.
                w.launcherStateListeners.add(this);
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != launcher && null != launcher.workspace) {
            launcher.workspace.launcherStateListeners.remove(this);
        }
        // Resetting the last page stops a later page event from being ignored because it matches a
        // stale value.
        lastPage = -1;
    }

    /**
     * Both fields use -1 for unknown; pageIndex is this widget's workspace page, and lastPage is
     * the last page reported.
     */
    public int lastPage = -1;
    public int pageIndex = -1;

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = contentHeight;

        // Each child is measured at the exact inner width and the given height spec, and the
        // tallest height is cached until onWidgetLayoutChanged clears it.
        if (maxHeight <= 0) {
            int size = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            int forceExactlySpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);

            for (View child : subWidgets) {
                child.requestLayout();
                child.measure(forceExactlySpec, heightMeasureSpec);
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            }
            contentHeight = maxHeight;
        }
        // The view itself takes the full width, while the container and list get the width minus
        // padding, both at the cached height.
        setMeasuredDimension(width, maxHeight);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) widgetContainer.getLayoutParams();
        lp.height = maxHeight;
        lp.width = width;
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        int widthSpec = MeasureSpec.makeMeasureSpec(width - getPaddingRight() - getPaddingLeft(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        widgetContainer.measure(widthSpec, heightSpec);
        recyclerView.measure(widthSpec, heightSpec);
    }
}
