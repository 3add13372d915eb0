/*
 * Shows a paged picker whose content depends on contentType: a grid of apps plus built-in shortcut
 * and folder items, pages of built-in widget previews grouped into tagged sections, or one of two
 * panels (screen grid, live effect), which are sibling views shown in place of pages.
 * setupWidgetItems and setApps supply the data, and the first onMeasure that finds both lists
 * filled fixes the 4x4 app grid, counts pages and picks the starting page. syncPages builds the
 * empty pages for the current content type, and syncPageItems fills one page. Widget previews
 * finish later: a PreviewLoadTask runs after the page lays out, and loadPreviewBitmaps renders the
 * pictures at a priority that updateLoadPriorities adjusts and cancelPendingLoads can stop. Taps
 * add apps, folders or widgets to the workspace page nearest the centre of the screen, and long
 * presses start shared drags, with the pending* fields carrying widget-configuration state between
 * prepareWidgetConfigure, the drag and clearWidgetDrag.
 */
package com.r.launcher;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.select.view.BaseRecyclerViewScrubber;
import com.midelor.freestyle.FreeStyleSelectStyleActivity;
import com.r.kkwidget.NiceClockWidgetView;
import com.r.kkwidget.NiceWeatherWidgetView;
import com.r.kkwidget.clock.ClockView;
import com.r.launcher.cool.R;
import com.r.launcher.desktop.DesktopPageGridLayoutManager;
import com.r.launcher.setting.pref.SettingsActivity;
import com.r.launcher.util.Slog;
import com.r.prime.PrimeActivity;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlinx.coroutines.Dispatchers;

import unnamed.CoroutineLauncher;
import unnamed.CallbackHolder;
import unnamed.ActionRunnable;
import unnamed.WidgetItemInfo;
import unnamed.WidgetViewFactory;
import unnamed.PagedViewGridLayout;
import unnamed.ShortPressListener;
import unnamed.ViewCompatState;
import unnamed.WidgetPreviewHolder;
import unnamed.ClockTickRunnable;
import unnamed.FlipWidgetSelectListener;
import unnamed.PagedViewHost;
import unnamed.PageSnapHelper;
import unnamed.LocaleStore;
import unnamed.TrackedLongSparseArray;
import unnamed.PageChangeListener;
import unnamed.ShortcutInfo2;
import unnamed.AnimUtil;
import unnamed.SharedStateHolder;
import unnamed.TaskRunnable3;
import unnamed.PageLoadData;
import unnamed.ScrubbablePagedView;
import unnamed.LauncherAppState;
import unnamed.FolderInfo;
import unnamed.DragState;
import unnamed.EditModeTask;
import unnamed.AppInfo;
import unnamed.EditModeClickListener;
import unnamed.ActivityUtils;
import unnamed.AppLogger;
import unnamed.PreviewLoadTask;
import unnamed.DialogClickListener2;
import unnamed.WeatherCache;
import unnamed.ViewKind;
import unnamed.AppWidgetItem;
import unnamed.WeatherWidgetHostView;
import unnamed.WidgetPreviewManager;
import unnamed.Utilities;
import unnamed.FocusHelper;
import unnamed.ModeAdapter;
import unnamed.ThrowHelper;
import unnamed.DialogThemeHelper;
import unnamed.DialogCloseListener;
import unnamed.WidgetSection;
import unnamed.PageLoadTask;
import unnamed.ForwardClickListener;
import unnamed.ActionRunnable5;
import unnamed.PagedCellLayout;
import unnamed.CallableLambda;
import unnamed.WidgetEvent;
import unnamed.IconCache;
import unnamed.ComponentItem;
import unnamed.TaskExecutor;
import unnamed.ItemInfo2;
import unnamed.CellLayoutParams;
import unnamed.ActivityUtil;
import unnamed.LauncherPrefs;
import unnamed.ItemTag;
import unnamed.DeviceProfile2;
import unnamed.LaunchEntry;
import unnamed.ActivityShortcut;
import unnamed.BroadcastDispatcher;

/**
 * One instance acts as the click, key and short-press listener for every icon and widget preview
 * it inflates, and as the drag source handed to the workspace's beginDragShared.
 */
public class EditModePagedView extends PagedViewWithDraggableItems implements WidgetEvent, View.OnClickListener,
        View.OnKeyListener, ShortPressListener, PagedViewHost, ScrubbablePagedView {
    /**
     * Holds 0. It is passed to setLayerType, where 0 is View.LAYER_TYPE_NONE, and it is the style
     * argument for new widget grid pages.
     */
    public static final int ZERO_VALUE;

    /**
     * Icon cache from LauncherAppState. beginDrag takes full-resolution activity icons from it,
     * and the most-used folder builds its ShortcutInfo2 entries with it.
     */
    public final IconCache iconCache;
    /**
     * Inflates apps_customize_application for app cells and editmode_customize_widget for widget
     * previews in syncPageItems.
     */
    public final LayoutInflater inflater;
    /**
     * Reused canvas. beginDrag points it at a fresh bitmap and sets the bitmap back to null
     * afterwards, so the canvas does not keep the bitmap after the drag setup.
     */
    public final Canvas measureCanvas;
    /**
     * PageLoadTask entries. cancelPendingLoads cancels and empties the list, and pageDistance and
     * updateLoadPriorities read each task's page.
     */
    public final ArrayList loadTasks;
    /**
     * Chooses what syncPages builds. It starts as APP, and only APP and WIDGET create pages;
     * SCREEN_LAYOUT and LIVE_EFFECT only switch panel visibility.
     */
    public ViewKind contentType;
    /**
     * The list from setApps, preceded by the ten built-in items that setApps inserts. The item in
     * slot k of app page p has index p * cellCountX * cellCountY + k.
     */
    public ArrayList appItems;
    /**
     * Sections in tab order. Widget page numbers add up across this list, so computeLayoutCounts,
     * syncPageItems and updateTabForCurrentPage must all walk it in the same order.
     */
    public final ArrayList widgetSections;
    /**
     * Set by setupWidgetItems. Most methods dereference it, so setupWidgetItems must run before
     * measuring, syncing or clicks.
     */
    public Launcher launcher3;
    /**
     * Off-screen layout that onMeasure pads and measures at the page content size. It is never
     * added as a page.
     */
    public final PagedViewCellLayout measureLayout;
    /**
     * Created lazily in the first data-ready onMeasure. loadPreviewBitmaps reads its preview
     * limits and its grid cell sizes.
     */
    public WidgetPreviewManager cellSizer;

    /**
     * Recomputed by computeLayoutCounts; syncPages creates exactly this many app pages.
     */
    public int totalAppPages;
    /**
     * Sum of the page counts of all widget sections, recomputed by computeLayoutCounts; syncPages
     * creates this many widget pages.
     */
    public int totalWidgetPages;
    /**
     * Together with widgetRows, set to 2 by setupWidgetItems, so one widget page holds four
     * previews.
     */
    public int widgetColumns;
    public int widgetRows;

    /**
     * Tag of the section that holds the current widget page, kept by updateTabForCurrentPage.
     * onClick uses it to decide which existing workspace widgets to remove before adding a new
     * one.
     */
    public String widgetTab = "";
    /** The scrubber over the apps list (shown, as rebuildPages shows it, for name-sorted apps only); the tab host switches it and the page indicator and jumps to a tab's pages. */
    public View appsHeader;
    /**
     * Measured width minus horizontal padding, set in onMeasure. Page measuring and widget cell
     * sizes in syncPageItems are based on it.
     */
    public int pageContentWidth;
    /**
     * Measured height minus vertical padding. Widget pages take the colour-config strip height out
     * of it.
     */
    public int pageContentHeight;

    /**
     * Looked up in the parent in onAttachedToWindow, so it is null before attachment. syncPages
     * gives it section letters when it is visible.
     */
    public BaseRecyclerViewScrubber scrubber;
    /**
     * The three panel views are looked up in the parent on attach. The visibility setters ignore
     * them while they are still null.
     */
    public View widgetConfigColorView;
    public View screenGridView;
    public View liveEffectView;

    /**
     * Item index to open on: below appItems.size() it addresses an app, above that a widget. -1
     * opens page 0, and resetChildCaches sets it back to -1.
     */
    public int pendingPage;
    /**
     * Posted by prepareWidgetConfigure when the provider has no configure activity;
     * clearWidgetDrag removes it if the drag is abandoned.
     */
    public WidgetAddRunnable pendingWidgetAdd;
    /**
     * Posted together with pendingWidgetAdd, and removed by clearWidgetDrag when pendingAction is
     * 0.
     */
    public ActionRunnable pendingConfigTask;
    /**
     * -1 means nothing is pending. clearWidgetDrag undoes state 0 (posted runnables), 1 (allocated
     * id plus add runnable) and 2 (allocated id plus a host view in the drag layer).
     */
    public int pendingAction;
    /**
     * -1 means no widget id is held. Any other value is deleted from appWidgetHost when an
     * unfinished configuration is cleared.
     */
    public int pendingWidgetId;
    /**
     * Copy of the dragged widget's info made by prepareWidgetConfigure. beginDrag uses this copy
     * instead of the view's tag and refuses the drag while it is null.
     */
    public WidgetItemInfo pendingWidgetInfo;

    /**
     * True from the start of a widget drag until onDropCompleted finishes. While it is true,
     * cancelPress leaves the pending widget state alone.
     */
    public boolean isDraggingWidget;
    /**
     * Cleared together with cancelledLoadKeys whenever cancelPendingLoads runs.
     */
    public final ArrayList pendingLoadKeys;
    public final ArrayList cancelledLoadKeys;
    /**
     * Reused output rectangle for WidgetSizeUtils.getSizeRange in prepareWidgetConfigure.
     */
    public final Rect widgetSizeRect;
    /**
     * Last widget tag clicked in the clock-style or free-style branch of onClick.
     */
    public ItemTag lastClickedWidget;
    /**
     * When set before setupWidgetItems, the stacks section is left out. The colour-config view
     * stays hidden, and tapping a widget binds it through this listener instead of placing it.
     */
    public FlipWidgetSelectListener flipWidgetSelect;
    /**
     * Injected via setTabHost. getTabHost falls back to looking the view up through launcher3 when
     * this is null.
     */
    public EditModeTabHost tabHost;
    /**
     * Icon whose alpha is locked. setSelectedIcon releases the previous one before replacing it.
     */
    public PagedViewIcon selectedIcon;

    /**
     * Both gaps equal the device profile's edge margin. syncPageItems subtracts them when it
     * splits a page into cells and uses them as cell margins.
     */
    public int widgetHorizontalGap;

    public int widgetVerticalGap;
    public final BroadcastDispatcher scrollTask;

    /**
     * Preview bitmaps keyed by appWidgetId, filled by loadPreviewBitmaps. A null value records a
     * widget whose preview produced no bitmap.
     */
    public final HashMap previewCache;

    static {
        ZERO_VALUE = 0;
    }

    /**
     * Only sets defaults and allocates collections. launcher3 is still null here, so nothing in
     * the constructor may use it.
     */
    public EditModePagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.contentType = ViewKind.APP;
        this.widgetTab = "";
        this.pendingPage = -1;
        this.pendingWidgetAdd = null;
        this.pendingConfigTask = null;
        this.pendingAction = -1;
        this.pendingWidgetId = -1;
        this.pendingWidgetInfo = null;
        this.isDraggingWidget = false;
        this.pendingLoadKeys = new ArrayList<>();
        this.cancelledLoadKeys = new ArrayList<>();
        this.widgetSizeRect = new Rect();

        this.scrollTask = new BroadcastDispatcher(this, 11);
        this.previewCache = new HashMap<>();
        this.inflater = LayoutInflater.from(context);
        context.getPackageManager();

        // The icon cache comes from the application-wide LauncherAppState rather than from the
        // launcher activity, which is not yet known.
        this.iconCache = LauncherAppState.getInstance(getContext()).iconCache;

        this.measureCanvas = new Canvas();
        this.loadTasks = new ArrayList<>();
        this.appItems = new ArrayList<>();
        this.widgetSections = new ArrayList<>();

        // The measuring layout is created with no attributes; onMeasure sets its padding before
        // measuring it.
        this.measureLayout = new PagedViewCellLayout(getContext(), null);
        // 0 is IMPORTANT_FOR_ACCESSIBILITY_AUTO and 1 is YES, so an unset value is promoted while
        // an explicit choice from XML is kept.
        if (getImportantForAccessibility() == 0) {
            setImportantForAccessibility(1);
        }
    }

    /**
     * Renders preview bitmaps for one widget page on the thread that runs the PageLoadTask,
     * appending them to data.bitmaps in item order. Each bitmap is also stored in previewCache
     * under its appWidgetId.
     */
    public static void loadPreviewBitmaps(EditModePagedView view, PageLoadTask task, PageLoadData data) {
        // The priority is applied again on every iteration, because updateLoadPriorities can
        // change task.threadPriority while this loop runs; a page the user scrolls towards is
        // raised mid-batch.
        android.os.Process.setThreadPriority(task.threadPriority);
        ArrayList widgetItems = data.items;
        ArrayList layoutResources = data.previewResIds;
        ArrayList outList = data.bitmaps;
        int count = widgetItems.size();

        int i = 0;
        // Cancellation is checked before each item, so after cancelPendingLoads the batch stops
        // after its current item and outList can hold fewer entries than there are items.
        while (i < count && !task.isCancelled()) {
            android.os.Process.setThreadPriority(task.threadPriority);
            Object item = widgetItems.get(i);
            if (!(item instanceof AppWidgetItem)) {
                // A WidgetPreviewHolder gets a null placeholder so later positions stay aligned.
                // Items of any other type add no entry.
                if (item instanceof WidgetPreviewHolder) {
                    outList.add(null);
                }
            } else {
                AppWidgetItem appWidgetItem = (AppWidgetItem) item;
                // previewResIds can be shorter than the item list, because syncPageItems only copies
                // entries that exist. Missing entries and entries of 0 both fall back to the
                // factory's default preview.
                int layoutResId = layoutResources.size() > i ? (Integer) layoutResources.get(i) : 0;
                if (layoutResId == 0) {
                    layoutResId = WidgetViewFactory.getPreviewResource(appWidgetItem);
                }

                WidgetPreviewManager iconCache = view.cellSizer;
                PackageManager pm = view.launcher3.getPackageManager();
                String pkgName = view.launcher3.getPackageName();
                // Previews are capped at four icon cells wide or at maxPreviewWidth, whichever is
                // smaller.
                int maxWidth = Math.min(iconCache.maxPreviewWidth, iconCache.grid.iconCellSize * 4);
                Math.min(iconCache.maxPreviewHeight, iconCache.grid.cellHeight * 4);
                // A negative cap means no width limit.
                if (maxWidth < 0) maxWidth = Integer.MAX_VALUE;

                Drawable drawable = null;
                // The drawable is only fetched for a non-zero resource. A thrown Error leaves it
                // null, and the item then ends with a null bitmap.
                if (layoutResId != 0) {
                    try {
                        drawable = pm.getDrawable(pkgName, layoutResId, null);
                    } catch (Error ignored) {
                    }
                }

                // A widget with no preview picture (none found or none decoded) counts as 0x0.
                int drawableWidth = drawable == null ? 0 : drawable.getIntrinsicWidth();
                int drawableHeight = drawable == null ? 0 : drawable.getIntrinsicHeight();

                float scale = 1.0f;
                // Only width is limited, and height shrinks by the same factor. For example, an
                // 800x400 drawable with a 600 pixel cap gets scale 0.75 and becomes 600x300.
                if (drawableWidth > maxWidth) scale = (float) maxWidth / drawableWidth;
                if (scale != 1.0F) {
                    drawableWidth = (int) (drawableWidth * scale);
                    drawableHeight = (int) (drawableHeight * scale);
                }

                Bitmap bitmap = null;
                // A zero width or height, including the no-drawable case, creates no bitmap.
                if (drawableWidth > 0 && drawableHeight > 0) {
                    Slog.log("apply_widget", "apply_widget_08");
                    bitmap = Bitmap.createBitmap(drawableWidth, drawableHeight, Bitmap.Config.ARGB_8888);
                }

                if (bitmap != null) {
                    Slog.log("apply_widget", "apply_widget_09");
                    // The bitmap has the scaled drawable size, so both centring offsets come out
                    // as 0 and the drawable fills the bitmap.
                    WidgetPreviewManager.renderDrawableToBitmap(drawable, bitmap, (bitmap.getWidth() - drawableWidth) / 2, (bitmap.getHeight() - drawableHeight) / 2, drawableWidth, drawableHeight);
                    Slog.log("apply_widget", "apply_widget_10");
                }

                // A null bitmap is cached as well, so the map ends with an entry for every
                // processed AppWidgetItem.
                view.previewCache.put(appWidgetItem.appWidgetId, bitmap);
                outList.add(bitmap);
            }
            i++;
        }
    }

    /**
     * Sets the visibility of every child except the one with id celllayout_delete_container, which
     * keeps its own state.
     */
    public static void setChildrenVisibility(PagedCellLayout layout, int visibility) {
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // The delete container is matched by id, so a child without that id is always changed.
            if (layout.getChildAt(i).getId() != R.id.celllayout_delete_container) {
                layout.getChildAt(i).setVisibility(visibility);
            }
        }
    }

    /**
     * Prefers the injected tab host. Otherwise it searches the launcher's views, which needs
     * launcher3 to be set and may return null.
     */
    private EditModeTabHost getTabHost() {
        EditModeTabHost tabHost = this.tabHost;
        if (tabHost != null) {
            return tabHost;
        }
        return (EditModeTabHost) this.launcher3.findViewById(R.id.edit_mode_tabhost);
    }

    /**
     * Measures one widget page with AT_MOST specs at the page content size, and sets its minimum
     * width to the full content width.
     */
    private void setupLayoutPage(View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(this.pageContentWidth, View.MeasureSpec.AT_MOST);
        int heightSpec;
        ViewKind kind = this.contentType;
        if (kind == ViewKind.WIDGET) {
            // Widget pages lose the colour-config strip height from their height limit, matching
            // the top inset syncPages sets for widget content.
            heightSpec = this.pageContentHeight - (int) this.getResources().getDimension(R.dimen.widget_color_cfg_height);
        } else {
            heightSpec = this.pageContentHeight;
        }
        int hSpec = View.MeasureSpec.makeMeasureSpec(heightSpec, View.MeasureSpec.AT_MOST);
        view.setMinimumWidth(this.getPageContentWidth());
        view.measure(widthSpec, hSpec);
    }

    /**
     * Sizes an app page to the cellCountX by cellCountY grid, then measures it with its children
     * hidden and shows them again.
     */
    private void setupPage(PagedCellLayout layout) {
        layout.setGridSize(cellCountX, cellCountY);

        // GONE children are skipped by measuring, so the page is measured without its children and
        // made visible again afterwards.
        setChildrenVisibility(layout, View.GONE);

        int widthSpec = View.MeasureSpec.makeMeasureSpec(this.pageContentWidth, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(this.pageContentHeight, View.MeasureSpec.AT_MOST);

        layout.getLayoutParams();

        // Minimum width is the whole content width, so a page never measures narrower than the
        // area it pages within.
        layout.setMinimumWidth(this.getPageContentWidth());
        layout.measure(widthSpec, heightSpec);
        setChildrenVisibility(layout, View.VISIBLE);
    }

    /**
     * Starts a shared workspace drag from a long-pressed app icon or widget preview. It returns
     * false when the superclass refuses or when a widget has no preview drawable or no pending
     * configuration copy.
     */
    @Override
    public final boolean beginDrag(View view) {
        if (super.beginDrag(view)) {
            // App icons get a drag outline drawn with a fresh canvas before the shared drag
            // begins.
            if (view instanceof PagedViewIcon) {
                Workspace x = this.launcher3.workspace;
                x.dragOutline = x.createDragOutline(view, new Canvas());
                this.launcher3.workspace.beginDragShared(view, this);
                return true;
            }
            if (view instanceof PagedViewWidget) {
                // Marked before any checks; each early return below clears the flag again so
                // cancelPress works normally afterwards.
                this.isDraggingWidget = true;
                ImageView preview = view.findViewById(R.id.widget_preview);
                ItemInfo2 tag = (ComponentItem) view.getTag();
                // A preview whose bitmap has not loaded yet cannot be dragged.
                if (preview.getDrawable() == null) {
                    this.isDraggingWidget = false;
                    return false;
                }
                int[] estimatedDragResult;
                if (tag instanceof WidgetItemInfo) {
                    // The tag is replaced by the copy that prepareWidgetConfigure stored, so the
                    // drag carries the configured options; without that copy the drag is refused.
                    tag = this.pendingWidgetInfo;
                    if (tag == null) {
                        this.isDraggingWidget = false;
                        return false;
                    }
                    int spanX = tag.spanX, spanY = tag.spanY;
                    estimatedDragResult = this.launcher3.workspace.estimateItemSize(spanX, spanY, true);
                    FastBitmapDrawable drawable = (FastBitmapDrawable) preview.getDrawable();
                    int scaledWidth = (int) (drawable.intrinsicWidth * 1.25F);
                    int scaledHeight = (int) (drawable.intrinsicHeight * 1.25F);
                    Math.min(scaledWidth, estimatedDragResult[0]);
                    Math.min(scaledHeight, estimatedDragResult[1]);
                    int[] result = new int[1];
                    Slog.log("apply_widget", "apply_widget_00");
                    int availW = result[0];
                    WidgetPreviewManager sizer = this.cellSizer;
                    int est = Math.min(availW, Math.min(sizer.maxPreviewWidth, spanX * sizer.grid.iconCellSize));
                    if (est < drawable.intrinsicWidth) {
                        int dx = (drawable.intrinsicWidth - est) / 2;
                        new Point(dx, 0);
                    }
                } else if (tag instanceof ItemTag) {
                    ItemTag itemTag = (ItemTag) view.getTag();

                    int spanX = tag.spanX, spanY = tag.spanY;
                    estimatedDragResult = this.launcher3.workspace.estimateItemSize(spanX, spanY, true);
                    FastBitmapDrawable drawable = (FastBitmapDrawable) preview.getDrawable();
                    int scaledWidth = (int) (drawable.intrinsicWidth * 1.25F);
                    int scaledHeight = (int) (drawable.intrinsicHeight * 1.25F);
                    Math.min(scaledWidth, estimatedDragResult[0]);
                    Math.min(scaledHeight, estimatedDragResult[1]);
                    int[] result = new int[1];
                    Slog.log("apply_widget", "apply_widget_00");
                    int availW = result[0];
                    WidgetPreviewManager sizer = this.cellSizer;
                    int est = Math.min(availW, Math.min(sizer.maxPreviewWidth, spanX * sizer.grid.iconCellSize));
                    if (est < drawable.intrinsicWidth) {
                        int dx = (drawable.intrinsicWidth - est) / 2;
                        new Point(dx, 0);
                    }
                } else {
                    // Tags that are neither widget type are treated as activity shortcuts, and
                    // their full-resolution icon is drawn into a new bitmap of its intrinsic size.
                    ActivityShortcut appTag = (ActivityShortcut) view.getTag();
                    Drawable appIcon = this.iconCache.getFullResIcon(appTag.activityInfo);
                    Bitmap target = Bitmap.createBitmap(appIcon.getIntrinsicWidth(), appIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = this.measureCanvas;
                    canvas.setBitmap(target);
                    canvas.save();
                    int width = appIcon.getIntrinsicWidth();
                    int height = appIcon.getIntrinsicHeight();
                    WidgetPreviewManager.renderDrawableToBitmap(appIcon, target, 0, 0, width, height);
                    canvas.restore();
                    canvas.setBitmap(null);
                    // Activity shortcuts always occupy a single cell, whatever span the tag had.
                    tag.spanY = 1;
                    tag.spanX = 1;
                }
                if (tag instanceof WidgetItemInfo) {
                    int previewResId = ((WidgetItemInfo) tag).previewImageResId;
                }
                // the widget follows the finger as an icon does; the drop runs WorkspaceItemDropTask (Launcher.onDrop)
                this.launcher3.workspace.beginDragShared(view, this);
                // After the shared drag starts, the launcher is switched into drag mode.
                this.launcher3.enterDragMode(false);
            }
            return true;
        }
        return false;
    }

    /**
     * App content reports page 0 as the first page to keep loaded. Widget content uses a window of
     * at most five pages around i, shifted to stay inside the page range.
     */
    @Override
    public final int getFirstPageIndexFor(int i) {
        ViewKind k = this.contentType;
        boolean isApps = k == ViewKind.APP;
        if (isApps) return 0;
        int pageCount = getChildCount();
        int maxPages = Math.min(pageCount, 5);
        int start = i - 2;
        // For example, with 10 pages and i = 9, start is 7, it is pulled back to 10 - 5 = 5, and
        // the window is pages 5 to 9.
        start = Math.min(start, pageCount - maxPages);
        return Math.max(start, 0);
    }

    /**
     * Pairs with getFirstPageIndexFor. Apps use the last page; widgets end at i + 2, but no
     * earlier than page 4 when enough pages exist, and never after the last page.
     */
    @Override
    public final int getLastPageIndexFor(int i) {
        ViewKind k = this.contentType;
        boolean isApps = k == ViewKind.APP;
        if (isApps) return getPageCount() - 1;
        int pageCount = getChildCount();
        int maxPages = Math.min(pageCount, 5);
        int end = i + 2;
        // For example, with 10 pages and i = 0, end is max(2, 4) = 4, so the window is pages 0 to
        // 4 and still spans five pages.
        end = Math.max(end, maxPages - 1);
        return Math.min(end, pageCount - 1);
    }

    /**
     * Cancels every queued page load, marks each affected page dirty and empties widget grid
     * pages, so half-filled previews are not left on screen.
     */
    public final void cancelPendingLoads() {
        Iterator it = this.loadTasks.iterator();

        while (true) {
            while (it.hasNext()) {
                PageLoadTask task = (PageLoadTask) it.next();
                // cancel(false) does not interrupt a running task; loadPreviewBitmaps notices the
                // flag between items.
                task.cancel(false);
                int i = task.page;
                it.remove();
                // Marking the page dirty makes it get filled again the next time it is needed.
                dirtyPageContent.set(i, Boolean.TRUE);
                View page = this.getPageAt(i);
                if (page instanceof PagedViewGridLayout) {
                    PagedViewGridLayout customWidgetParent = (PagedViewGridLayout) page;
                    // Removes partly inflated preview cells so the page rebuilds from empty.
                    customWidgetParent.removeAllViewsOnPage();
                }
            }

            // Load keys are cleared together with the task list, so no key outlives its task.
            this.pendingLoadKeys.clear();
            this.cancelledLoadKeys.clear();
            return;
        }
    }

    /**
     * Resets all pending widget-configuration fields. When dropped is false it first undoes
     * whatever the pending action left behind: posted runnables, an allocated widget id or a host
     * view in the drag layer.
     */
    public final void clearWidgetDrag(boolean dropped) {
        if (!dropped) {
            WidgetItemInfo info = this.pendingWidgetInfo;
            this.pendingWidgetInfo = null;
            if (this.pendingAction == 0) {
                this.removeCallbacks(this.pendingConfigTask);
                this.removeCallbacks(this.pendingWidgetAdd);
            } else if (this.pendingAction == 1) {
                // -1 means no id was allocated, so there is nothing to delete from the host.
                if (this.pendingWidgetId != -1) {
                    this.launcher3.appWidgetHost.deleteAppWidgetId(this.pendingWidgetId);
                }
                this.removeCallbacks(this.pendingWidgetAdd);
            } else if (this.pendingAction == 2) {
                if (this.pendingWidgetId != -1) {
                    this.launcher3.appWidgetHost.deleteAppWidgetId(this.pendingWidgetId);
                }
                // State 2 owns a host view added to the drag layer; it is removed here together
                // with its id.
                AppWidgetHostView hostView = info.hostView;
                this.launcher3.dragLayer.removeView(hostView);
            }
        }
        // The reset runs in both cases, so a successful drop also leaves no stale pending state.
        this.pendingAction = -1;
        this.pendingWidgetId = -1;
        this.pendingWidgetInfo = null;
        // Clears the static last-pressed widget shared by all PagedViewWidget instances.
        PagedViewWidget.lastPressed = null;
    }

    /**
     * Adds a widget item to the workspace page nearest the centre of the screen and returns the
     * launcher's result. It returns false without placing anything when that page has no screen
     * id.
     */
    public final boolean placeWidgetOnScreen(AppWidgetItem item, Object tag, int[] touchPos) {
        int[] spanXY = new int[]{item.spanX, item.spanY};
        Workspace workspace = this.launcher3.workspace;
        int currentPage = workspace.getPageNearestToCenterOfScreen();
        // getPageNearestToCenterOfScreen can return -1, and then the page the workspace is moving
        // to is used instead.
        CellLayout cellLayout = (CellLayout) workspace.getChildAt(currentPage == -1 ? workspace.getNextPage() : currentPage);
        long container = workspace.getIdForScreen(cellLayout);

        // No valid screen
        if (container < 0L) return false;

        // A null touch position becomes {-1, -1} before it is handed to the launcher.
        int[] touchXY = (touchPos == null) ? new int[]{-1, -1} : touchPos;

        int[] targetSpan = new int[2];
        // Only the first entry of targetSpan is filled, with half the page content width; the
        // second stays 0.
        targetSpan[0] = this.pageContentWidth / 2;

        // The -100L container is the same value every workspace insertion in this class passes,
        // and the screen id from the chosen page is passed after it.
        return this.launcher3.placeItemOnWorkspace(
                (ItemTag) tag,
                -100L,
                container,
                touchXY,
                spanXY,
                targetSpan
        );
    }

    /**
     * Page indices run from the end of the child list, so with three children page 0 is child 2
     * and page 2 is child 0.
     */
    @Override
    public final View getPageAt(int i) {
        return this.getChildAt(this.reversePageIndex(i));
    }

    /**
     * Builds an entry that holds only a title, a decoded preview bitmap and the action id that
     * onClick switches on; it has no intent and no component.
     */
    public final AppInfo createFolderItem(int nameResId, int previewResId, int itemType) {
        AppInfo item = new AppInfo();
        item.title = this.getResources().getString(nameResId);
        item.iconBitmap = BitmapFactory.decodeResource(this.getResources(), previewResId);
        item.actionId = itemType;
        return item;
    }

    /**
     * Builds a built-in entry whose intent is a URI of the launcher package name, ://, the class
     * name and a slash. For example, class tool_box gives the package name followed by
     * ://tool_box/.
     */
    public final AppInfo createShortcutItem(int nameResId, int previewResId, int itemType, String className) {
        AppInfo item = new AppInfo();
        item.title = this.getResources().getString(nameResId);
        Bitmap preview = BitmapFactory.decodeResource(this.getResources(), previewResId);

        Intent intent = null;
        String packageName = this.launcher3.getPackageName();
        if (packageName != null) {
            try {
                String uriStr = packageName + "://" + className + "/";
                intent = Intent.parseUri(uriStr, 0);
                // NEW_TASK is set on the parsed intent. A URISyntaxException is printed and leaves
                // the intent null, and a null package name also leaves it null.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }

        item.intent = intent;
        // The component always names the fixed package, regardless of the runtime package name.
        // syncPages' scrubber uses that package to sort these entries under #.
        item.componentName = new ComponentName("com.r.launcher.cool", className);
        item.iconBitmap = preview;
        item.isInternalShortcut = true;
        item.actionId = itemType;
        return item;
    }

    /**
     * Every child added to this view is passed to handleChildAdded.
     */
    @Override
    public final void onChildViewAdded(View parent, View child) {
        this.handleChildAdded(child);
    }

    /**
     * Turns on child drawing caches for the child views between min and max inclusive. The bounds
     * may be given in either order and are clamped to existing children.
     */
    public final void enableDrawingCacheRange(int min, int max) {
        int temp;
        if (min > max) {
            temp = min;
            min = max;
            max = temp;
        }

        int size = this.getChildCount();
        int j = Math.min(max, size - 1);

        // For example, a request for 3 down to -1 becomes 0 to 3 after the swap and clamp, and
        // further capped at childCount - 1.
        for (int page = Math.max(min, 0); page <= j; ++page) {
            View cell = this.getChildAt(page);
            if (cell instanceof CellLayout) {
                ((CellLayout) cell).setChildrenDrawnWithCacheEnabled(true);
                ((CellLayout) cell).setChildrenDrawingCacheEnabled(true);
            } else if (cell instanceof PagedViewGridLayout) {
                PagedViewGridLayout customWidgetParent = (PagedViewGridLayout) cell;
                customWidgetParent.setChildrenDrawnWithCacheEnabled(true);
                customWidgetParent.setChildrenDrawingCacheEnabled(true);
            }
        }
    }

    /**
     * Gives hardware layers to the visible pages plus one neighbour when a single page is visible,
     * and removes layers from every other page.
     */
    public final void updateLayerTypes() {
        int startPage = this.getChildCount();
        int[] visibleRange = this.tempVisiblePagesRange;
        this.getVisiblePages(visibleRange);
        int startNeighbor = visibleRange[0];
        int endNeighbor = visibleRange[1];
        int page;

        // A single visible page takes in the next page when there is one, otherwise the previous
        // page. With five pages and only page 4 visible, the range becomes 3 to 4 and page 3 is
        // the extra page.
        if (startNeighbor == endNeighbor) {
            if (endNeighbor < startPage - 1) {
                endNeighbor++;
                page = endNeighbor;
            } else if (startNeighbor > 0) {
                --startNeighbor;
                page = startNeighbor;
            } else {
                page = -1;
            }
        } else {
            // When several pages are visible, the page after the first visible one is treated as
            // the extra page and gets a layer even if shouldDrawChild rejects it.
            page = startNeighbor + 1;
        }

        int i;
        for (i = 0; i < startPage; ++i) {
            View cell = this.getPageAt(i);
            // The clearing pass runs before the setting pass, so a page that leaves the range
            // drops its layer before any new layer is created.
            if (startNeighbor > i || i > endNeighbor || i != page && !this.shouldDrawChild(cell)) {
                cell.setLayerType(ZERO_VALUE, null);
            }
        }

        i = 0;

        while (true) {
            if (i >= startPage) {
                return;
            }

            View cell = this.getPageAt(i);
            // The hardware layer is only set when the page does not already have it, to avoid
            // rebuilding the layer.
            if (startNeighbor <= i && i <= endNeighbor && (i == page || this.shouldDrawChild(cell)) && cell.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                cell.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }

            ++i;
        }
    }

    /**
     * Maps a page index to a child index and back, since the mapping is its own inverse.
     */
    @Override
    public final int reversePageIndex(int i) {
        return this.getChildCount() - i - 1;
    }

    /**
     * Measures how much farther targetPage lies from the visible (or incoming) page than the page
     * of the last task in loadTasks; the result is 0 when it is no farther.
     */
    public final int pageDistance(int targetPage) {
        int visiblePage = this.currentPage;
        int nextVisiblePage = visiblePage;
        if (this.nextPage > -1) {
            nextVisiblePage = this.nextPage;
        }

        int nextPage = Integer.MAX_VALUE;

        PageLoadTask task;
        int distance;
        // The update clause runs after each task, so nextPage ends as the distance of the last
        // task in the list, or Integer.MAX_VALUE when the list is empty.
        for (Iterator task1 = this.loadTasks.iterator(); task1.hasNext();
             nextPage = Math.abs(task.page - nextVisiblePage)) {
            task = (PageLoadTask) task1.next();
        }

        distance = Math.abs(targetPage - nextVisiblePage);
        // For example, visible page 2, target 5 and last task on page 3 give 3 - min(3, 1) = 2.
        // With no tasks the result is always 0.
        return distance - Math.min(distance, nextPage);
    }

    @Override
    public final void resetState() {
        super.resetState();
        // The page-moving flag is cleared after the superclass resets its own state.
        this.pageMoving = false;
    }

    /**
     * Stores the launcher and builds the widget sections in tab order: clock, weather, stacks
     * (only without a flip-widget listener) and other. It also sets the widget grid to 2x2 with
     * gaps equal to the profile edge margin.
     */
    public final void setupWidgetItems(Launcher launcher) {
        this.launcher3 = launcher;
        ArrayList item = new ArrayList<>();
        ArrayList icons = new ArrayList<>();

        // Each item's first constructor argument is the appWidgetId that syncPageItems' label
        // switch and onClick's placement branches test. The matching preview drawable is added to
        // icons at the same index, so the two lists must grow in step.
        AppWidgetItem clock2x2_1 = new AppWidgetItem(8102, 5);
        clock2x2_1.spanX = 2;
        clock2x2_1.spanY = 2;
        Point preview = WidgetViewFactory.SIZE_2X2;
        // The minimum span comes from the shared size constant, not from spanX and spanY, so
        // resizing can go below the initial span.
        clock2x2_1.minSpanX = preview.x;
        clock2x2_1.minSpanY = preview.y;
        clock2x2_1.description = "Clock1";
        icons.add(R.drawable.clock_ic_1);
        item.add(clock2x2_1);

        AppWidgetItem clock2x2_2 = new AppWidgetItem(8102, 5);
        clock2x2_2.spanX = 2;
        clock2x2_2.spanY = 2;
        clock2x2_2.minSpanX = preview.x;
        clock2x2_2.minSpanY = preview.y;
        clock2x2_2.description = "Clock2";
        icons.add(R.drawable.clock_ic_2);
        item.add(clock2x2_2);

        AppWidgetItem clock2x2_3 = new AppWidgetItem(8102, 5);
        clock2x2_3.spanX = 2;
        clock2x2_3.spanY = 2;
        clock2x2_3.minSpanX = preview.x;
        clock2x2_3.minSpanY = preview.y;
        clock2x2_3.description = "Clock3";
        icons.add(R.drawable.clock_ic_3);
        // isPending items show the badge in syncPageItems, and for users without premium onClick
        // opens PrimeActivity instead of adding the widget.
        clock2x2_3.isPending = true;
        item.add(clock2x2_3);

        AppWidgetItem clock2x2_4 = new AppWidgetItem(8102, 5);
        clock2x2_4.spanX = 2;
        clock2x2_4.spanY = 2;
        clock2x2_4.minSpanX = preview.x;
        clock2x2_4.minSpanY = preview.y;
        clock2x2_4.description = "Clock4";
        clock2x2_4.isPending = true;
        icons.add(R.drawable.clock_ic_4);
        item.add(clock2x2_4);

        AppWidgetItem clock2x2_5 = new AppWidgetItem(8102, 5);
        clock2x2_5.spanX = 2;
        clock2x2_5.spanY = 2;
        clock2x2_5.minSpanX = preview.x;
        clock2x2_5.minSpanY = preview.y;
        clock2x2_5.description = "Clock5";
        clock2x2_5.isPending = true;
        icons.add(R.drawable.clock_ic_5);
        item.add(clock2x2_5);

        AppWidgetItem clock2x2_6 = new AppWidgetItem(8102, 5);
        clock2x2_6.spanX = 2;
        clock2x2_6.spanY = 2;
        clock2x2_6.minSpanX = preview.x;
        clock2x2_6.minSpanY = preview.y;
        clock2x2_6.description = "Clock6";
        clock2x2_6.isPending = true;
        icons.add(R.drawable.clock_ic_6);
        item.add(clock2x2_6);

        AppWidgetItem clock4x2_1 = new AppWidgetItem(8102, 5);
        clock4x2_1.spanX = 4;
        clock4x2_1.spanY = 2;
        Point preview2 = WidgetViewFactory.SIZE_4X2;
        clock4x2_1.minSpanX = preview2.x;
        clock4x2_1.minSpanY = preview2.y;
        clock4x2_1.description = "Clock7";
        clock4x2_1.isPending = true;
        icons.add(R.drawable.clock_ic_3_42);
        item.add(clock4x2_1);

        AppWidgetItem clock4x2_2 = new AppWidgetItem(8102, 5);
        clock4x2_2.spanX = 4;
        clock4x2_2.spanY = 2;
        clock4x2_2.minSpanX = preview2.x;
        clock4x2_2.minSpanY = preview2.y;
        clock4x2_2.description = "Clock8";
        clock4x2_2.isPending = true;
        icons.add(R.drawable.clock_ic_4_42);
        item.add(clock4x2_2);

        // Items with id 8090 store their description as the clock theme key that onClick passes to
        // WeatherCache.saveClockTheme after placing them.
        AppWidgetItem clockTheme0 = new AppWidgetItem(8090, 5);
        clockTheme0.spanX = 2;
        clockTheme0.spanY = 2;
        clockTheme0.minSpanX = preview.x;
        clockTheme0.minSpanY = preview.y;
        clockTheme0.description = "kk_clock_theme_key_default_first";
        // Here the item is added before its icon, but both still land at the same index in their
        // lists.
        item.add(clockTheme0);
        icons.add(R.drawable.clock_theme_default_first_preview);

        AppWidgetItem clockTheme1 = new AppWidgetItem(8090, 5);
        clockTheme1.spanX = 2;
        clockTheme1.spanY = 2;
        clockTheme1.minSpanX = preview.x;
        clockTheme1.minSpanY = preview.y;
        clockTheme1.description = "kk_clock_theme_key_default_second";
        item.add(clockTheme1);
        clockTheme1.isPending = true;
        icons.add(R.drawable.clock_theme_default_second_preview);

        AppWidgetItem clockTheme2 = new AppWidgetItem(8090, 5);
        clockTheme2.spanX = 2;
        clockTheme2.spanY = 2;
        clockTheme2.minSpanX = preview.x;
        clockTheme2.minSpanY = preview.y;
        clockTheme2.description = "kk_clock_theme_key_default_third";
        item.add(clockTheme2);
        clockTheme2.isPending = true;
        icons.add(R.drawable.clock_theme_default_third_preview);

        AppWidgetItem clockTheme3 = new AppWidgetItem(8090, 5);
        clockTheme3.spanX = 2;
        clockTheme3.spanY = 2;
        clockTheme3.minSpanX = preview.x;
        clockTheme3.minSpanY = preview.y;
        clockTheme3.description = "kk_clock_theme_key_default_fourth";
        item.add(clockTheme3);
        icons.add(R.drawable.clock_theme_default_fourth_preview);
        clockTheme3.isPending = true;

        AppWidgetItem clockTheme4 = new AppWidgetItem(8090, 5);
        clockTheme4.spanX = 2;
        clockTheme4.spanY = 2;
        clockTheme4.minSpanX = preview.x;
        clockTheme4.minSpanY = preview.y;
        clockTheme4.description = "kk_clock_theme_key_default_fifth";
        item.add(clockTheme4);
        icons.add(R.drawable.clock_theme_default_fifth_preview);
        clockTheme4.isPending = true;

        AppWidgetItem clockTheme5 = new AppWidgetItem(8090, 5);
        clockTheme5.spanX = 2;
        clockTheme5.spanY = 2;
        clockTheme5.minSpanX = preview.x;
        clockTheme5.minSpanY = preview.y;
        clockTheme5.description = "kk_clock_theme_key_default_sixth";
        item.add(clockTheme5);
        icons.add(R.drawable.clock_theme_default_sixth_preview);
        clockTheme5.isPending = true;

        AppWidgetItem clockTheme6 = new AppWidgetItem(8090, 5);
        clockTheme6.spanX = 2;
        clockTheme6.spanY = 2;
        clockTheme6.minSpanX = preview.x;
        clockTheme6.minSpanY = preview.y;
        clockTheme6.description = "kk_clock_theme_key_default_seventh";
        item.add(clockTheme6);
        icons.add(R.drawable.clock_theme_default_seventh_preview);
        clockTheme6.isPending = true;

        AppWidgetItem clockTheme7 = new AppWidgetItem(8090, 5);
        clockTheme7.spanX = 2;
        clockTheme7.spanY = 2;
        clockTheme7.minSpanX = preview.x;
        clockTheme7.minSpanY = preview.y;
        clockTheme7.description = "kk_clock_theme_key_default_eighth";
        item.add(clockTheme7);
        icons.add(R.drawable.clock_theme_default_eighth_preview);
        clockTheme7.isPending = true;

        // Several items, starting here, get no description; the only shown reads of description
        // are the theme saves in onClick.
        AppWidgetItem boost4x1 = new AppWidgetItem(8093, 5);
        boost4x1.spanX = 4;
        boost4x1.spanY = 1;
        Point preview3 = WidgetViewFactory.SIZE_4X1;
        boost4x1.minSpanX = preview3.x;
        boost4x1.minSpanY = preview3.y;
        icons.add(R.drawable.widget_preview_digitalclock);
        item.add(boost4x1);

        // The tag "clock" doubles as the tab tag, the value of widgetTab, and the group whose
        // existing workspace widgets onClick removes.
        WidgetSection clockSection = new WidgetSection(this, "clock", item, icons);
        this.widgetSections.add(clockSection);

        ArrayList item2 = new ArrayList<>();
        ArrayList icons2 = new ArrayList<>();

        AppWidgetItem weather2x2_1 = new AppWidgetItem(8103, 5);
        weather2x2_1.spanX = 2;
        weather2x2_1.spanY = 2;
        weather2x2_1.minSpanX = preview.x;
        weather2x2_1.minSpanY = preview.y;
        weather2x2_1.description = "Weather1";
        item2.add(weather2x2_1);
        icons2.add(R.drawable.weather_ic_1);

        AppWidgetItem weather2x2_2 = new AppWidgetItem(8103, 5);
        weather2x2_2.spanX = 2;
        weather2x2_2.spanY = 2;
        weather2x2_2.minSpanX = preview.x;
        weather2x2_2.minSpanY = preview.y;
        weather2x2_2.description = "Weather2";
        item2.add(weather2x2_2);
        icons2.add(R.drawable.weather_ic_2);

        AppWidgetItem weather2x2_3 = new AppWidgetItem(8103, 5);
        weather2x2_3.spanX = 2;
        weather2x2_3.spanY = 2;
        weather2x2_3.minSpanX = preview.x;
        weather2x2_3.minSpanY = preview.y;
        weather2x2_3.description = "Weather3";
        item2.add(weather2x2_3);
        weather2x2_3.isPending = true;
        icons2.add(R.drawable.weather_ic_3);

        AppWidgetItem weather2x2_4 = new AppWidgetItem(8103, 5);
        weather2x2_4.spanX = 2;
        weather2x2_4.spanY = 2;
        weather2x2_4.minSpanX = preview.x;
        weather2x2_4.minSpanY = preview.y;
        weather2x2_4.description = "Weather4";
        item2.add(weather2x2_4);
        icons2.add(R.drawable.weather_ic_4);
        weather2x2_4.isPending = true;

        AppWidgetItem weather4x2_1 = new AppWidgetItem(8103, 5);
        weather4x2_1.spanX = 4;
        weather4x2_1.spanY = 2;
        weather4x2_1.minSpanX = preview2.x;
        weather4x2_1.minSpanY = preview2.y;
        weather4x2_1.description = "Weather5";
        item2.add(weather4x2_1);
        icons2.add(R.drawable.weather_ic_5);
        weather4x2_1.isPending = true;

        AppWidgetItem weather4x2_2 = new AppWidgetItem(8103, 5);
        weather4x2_2.spanX = 4;
        weather4x2_2.spanY = 2;
        weather4x2_2.minSpanX = preview2.x;
        weather4x2_2.minSpanY = preview2.y;
        weather4x2_2.description = "Weather6";
        item2.add(weather4x2_2);
        icons2.add(R.drawable.weather_ic_6);
        weather4x2_2.isPending = true;

        // Items with id 8083 carry a description that is saved as the weather theme when the item
        // is placed from the weather tab.
        AppWidgetItem weatherTheme0 = new AppWidgetItem(8083, 5);
        weatherTheme0.spanX = 4;
        weatherTheme0.spanY = 1;
        weatherTheme0.minSpanX = preview3.x;
        weatherTheme0.minSpanY = preview3.y;
        weatherTheme0.description = "weather_theme_1";
        item2.add(weatherTheme0);
        icons2.add(R.drawable.widget_preview_weather);

        AppWidgetItem weatherTheme1 = new AppWidgetItem(8083, 5);
        weatherTheme1.spanX = 4;
        weatherTheme1.spanY = 1;
        weatherTheme1.minSpanX = preview3.x;
        weatherTheme1.minSpanY = preview3.y;
        weatherTheme1.description = "weather_theme_2";
        item2.add(weatherTheme1);
        icons2.add(R.drawable.weather_preview_icon2);

        AppWidgetItem weatherTheme2 = new AppWidgetItem(8083, 5);
        weatherTheme2.spanX = 4;
        weatherTheme2.spanY = 1;
        weatherTheme2.minSpanX = preview3.x;
        weatherTheme2.minSpanY = preview3.y;
        weatherTheme2.description = "weather_theme_3";
        item2.add(weatherTheme2);
        icons2.add(R.drawable.weather_preview_icon3);

        AppWidgetItem weatherTheme3 = new AppWidgetItem(8083, 5);
        weatherTheme3.spanX = 4;
        weatherTheme3.spanY = 1;
        weatherTheme3.minSpanX = preview3.x;
        weatherTheme3.minSpanY = preview3.y;
        weatherTheme3.description = "weather_theme_4";
        item2.add(weatherTheme3);
        icons2.add(R.drawable.weather_preview_icon4);
        weatherTheme3.isPending = true;

        AppWidgetItem weatherTheme4 = new AppWidgetItem(8083, 5);
        weatherTheme4.spanX = 4;
        weatherTheme4.spanY = 1;
        weatherTheme4.minSpanX = preview3.x;
        weatherTheme4.minSpanY = preview3.y;
        weatherTheme4.description = "weather_theme_5";
        item2.add(weatherTheme4);
        weatherTheme4.isPending = true;
        icons2.add(R.drawable.weather_preview_icon6);

        AppWidgetItem weatherSysSearch = new AppWidgetItem(8095, 5);
        weatherSysSearch.spanX = 4;
        weatherSysSearch.spanY = 1;
        weatherSysSearch.minSpanX = preview3.x;
        weatherSysSearch.minSpanY = preview3.y;
        item2.add(weatherSysSearch);
        icons2.add(R.drawable.widget_preview_s_weather);

        AppWidgetItem weather4x1 = new AppWidgetItem(8094, 5);
        weather4x1.spanX = 4;
        weather4x1.spanY = 1;
        weather4x1.minSpanX = preview3.x;
        weather4x1.minSpanY = preview3.y;
        item2.add(weather4x1);
        icons2.add(R.drawable.widget_preview_weather_1_3);

        // The "weather" tag makes onClick save a weather theme and reload the host view after a
        // successful placement.
        WidgetSection weatherSection = new WidgetSection(this, "weather", item2, icons2);
        this.widgetSections.add(weatherSection);

        // With a flip-widget listener present the stacks section is left out entirely, so page
        // counts and tab lookup cover three sections.
        if (this.flipWidgetSelect == null) {
            ArrayList item3 = new ArrayList<>();
            ArrayList icons3 = new ArrayList<>();

            AppWidgetItem stackWidget2x2 = new AppWidgetItem(8099, 5);
            stackWidget2x2.spanX = 2;
            stackWidget2x2.spanY = 2;
            stackWidget2x2.minSpanX = preview.x;
            stackWidget2x2.minSpanY = preview.y;
            stackWidget2x2.isPending = true;
            item3.add(stackWidget2x2);
            icons3.add(R.drawable.widget_preview_flipwidget_2x2);

            AppWidgetItem stackWidget4x1 = new AppWidgetItem(8100, 5);
            stackWidget4x1.spanX = 4;
            stackWidget4x1.spanY = 1;
            stackWidget4x1.minSpanX = preview3.x;
            stackWidget4x1.minSpanY = preview3.y;
            item3.add(stackWidget4x1);
            stackWidget4x1.isPending = true;
            icons3.add(R.drawable.widget_preview_flipwidget_4x1);

            AppWidgetItem stackWidget4x2 = new AppWidgetItem(8101, 5);
            stackWidget4x2.spanX = 4;
            stackWidget4x2.spanY = 2;
            stackWidget4x2.minSpanX = preview2.x;
            stackWidget4x2.minSpanY = preview2.y;
            item3.add(stackWidget4x2);
            icons3.add(R.drawable.widget_preview_flipwidget_4x2);
            stackWidget4x2.isPending = true;

            WidgetSection stacksSection = new WidgetSection(this, "stacks", item3, icons3);
            this.widgetSections.add(stacksSection);
        }

        ArrayList item4 = new ArrayList<>();
        ArrayList icons4 = new ArrayList<>();

        // Negative ids hide the size label in syncPageItems, and -1000 opens the launcher's
        // widgets view in onClick instead of placing anything.
        AppWidgetItem sysWidget = new AppWidgetItem(-1000, 5);
        sysWidget.spanX = 2;
        sysWidget.spanY = 2;
        Point sizeStackSys = WidgetViewFactory.SIZE_2X1;
        sysWidget.minSpanX = sizeStackSys.x;
        sysWidget.minSpanY = sizeStackSys.y;
        icons4.add(R.drawable.widget_preview_sys_widget);
        item4.add(sysWidget);

        AppWidgetItem searchWidget = new AppWidgetItem(8081, 5);
        searchWidget.spanX = 4;
        searchWidget.spanY = 1;
        searchWidget.minSpanX = sizeStackSys.x;
        searchWidget.minSpanY = sizeStackSys.y;
        icons4.add(R.drawable.widget_preview_search);
        item4.add(searchWidget);

        AppWidgetItem frameWidget = new AppWidgetItem(8087, 5);
        frameWidget.spanX = 4;
        frameWidget.spanY = 3;
        // This widget and the free-style item below have fixed minimum spans instead of the shared
        // size constants.
        frameWidget.minSpanX = 4;
        frameWidget.minSpanY = 3;
        icons4.add(R.drawable.photo_frame_widget_preview);
        item4.add(frameWidget);

        AppWidgetItem switcherWidget = new AppWidgetItem(8089, 5);
        switcherWidget.spanX = 4;
        switcherWidget.spanY = 1;
        Point switcherSize = WidgetViewFactory.SIZE_3X1_SWITCHER;
        switcherWidget.minSpanX = switcherSize.x;
        switcherWidget.minSpanY = switcherSize.y;
        icons4.add(R.drawable.switcher_preview);
        item4.add(switcherWidget);

        AppWidgetItem freeStyleWidget = new AppWidgetItem(8091, 5);
        freeStyleWidget.spanX = 4;
        freeStyleWidget.spanY = 4;
        freeStyleWidget.minSpanX = 4;
        freeStyleWidget.minSpanY = 3;
        icons4.add(R.drawable.freestyle_widget_preview);
        item4.add(freeStyleWidget);

        AppWidgetItem digital3x1 = new AppWidgetItem(8096, 5);
        digital3x1.spanX = 4;
        digital3x1.spanY = 1;
        Point dig3x1 = WidgetViewFactory.SIZE_3X1_DIGITAL;
        digital3x1.minSpanX = dig3x1.x;
        digital3x1.minSpanY = dig3x1.y;
        icons4.add(R.drawable.widget_preview_google_digitalclock);
        item4.add(digital3x1);

        AppWidgetItem calendarWidget = new AppWidgetItem(8105, 5);
        calendarWidget.spanX = 4;
        calendarWidget.spanY = 2;
        calendarWidget.minSpanX = 2;
        calendarWidget.minSpanY = 2;
        icons4.add(R.drawable.smile_calendar_widget_preview);
        item4.add(calendarWidget);

        AppWidgetItem composeWidget = new AppWidgetItem(8108, 5);
        composeWidget.spanX = 4;
        composeWidget.spanY = 2;
        composeWidget.minSpanX = 2;
        composeWidget.minSpanY = 2;
        icons4.add(R.drawable.widget_preview_compose_clock);
        item4.add(composeWidget);

        WidgetSection otherSection = new WidgetSection(this, "other", item4, icons4);
        this.widgetSections.add(otherSection);

        // Both gaps equal the device profile edge margin and are read once here, so a later
        // profile change does not update them.
        this.widgetVerticalGap = ((DeviceProfile2) LauncherAppState.getInstance(this.getContext()).profileHolder.profile).edgeMargin;
        this.widgetHorizontalGap = this.widgetVerticalGap;
        // Fixes four previews per widget page; syncPageItems, onMeasure and the section page
        // counts all depend on this grid.
        this.widgetColumns = 2;
        this.widgetRows = 2;
    }

    /**
     * Recomputes both page totals from the current data. syncPages uses them to decide how many
     * pages to create.
     */
    public final void computeLayoutCounts() {
        this.totalWidgetPages = 0;
        for (int i = 0; i < widgetSections.size(); i++) {
            // The widget page count is the sum over sections, and sections are never merged onto a
            // shared page. syncPageItems and updateTabForCurrentPage walk the sections in this same
            // order.
            this.totalWidgetPages += WidgetSection.getPageCount((WidgetSection) widgetSections.get(i));
        }
        // For example, 37 entries on a 4x4 grid give ceil(37 / 16) = 3 app pages, the last holding
        // 5 entries.
        this.totalAppPages = (int) Math.ceil((float) this.appItems.size() / (float) (cellCountX * cellCountY));
    }

    @Override
    public final void updateTabForCurrentPage() {
        super.updateTabForCurrentPage();
        if (this.contentType == ViewKind.WIDGET) {
            EditModeTabHost tabHost = getTabHost();
            if (tabHost == null) return;

            int cumulative = 0;
            String activeTag = "";
            for (int i = 0; i < widgetSections.size(); ++i) {
                WidgetSection section = (WidgetSection) widgetSections.get(i);
                int next = cumulative + WidgetSection.getPageCount(section);
                // Pages are matched against running totals. With a clock section of 3 pages and a
                // weather section of 2, page 4 falls in [3, 5) and selects weather.
                if (getCurrentPage() >= cumulative && getCurrentPage() < next) {
                    activeTag = section.tag;
                    break;
                }
                cumulative = next;
            }

            // Set tab
            if (!TextUtils.isEmpty(activeTag)) {
                // A page outside every section leaves the tab and widgetTab unchanged.
                tabHost.setCurrentTabByTagNoListener(activeTag);
                this.widgetTab = activeTag;
                // Only the clock and weather tabs show the colour-config strip at full opacity;
                // other tabs dim it to 0.3.
                boolean useClockColor = TextUtils.equals("clock", activeTag) || TextUtils.equals("weather", activeTag);
                this.setWidgetConfigColorViewAlpha(useClockColor);
            }
        }
    }

    /**
     * Prepares a widget preview for placement. It discards any earlier pending state, stores a
     * copy of the widget info, and computes the size options for the widget.
     */
    @Override
    public final void prepareWidgetConfigure(View dragView) {
        // Earlier pending state is undone first, so only one configuration is ever pending.
        if (this.pendingWidgetInfo != null) {
            this.clearWidgetDrag(false);
        }
        if ((ComponentItem) dragView.getTag() instanceof WidgetItemInfo) {
            WidgetItemInfo src = (WidgetItemInfo) dragView.getTag();
            // The copy lets the posted runnables and the drag change spans and options without
            // touching the tag shared by the preview view.
            WidgetItemInfo info = new WidgetItemInfo();
            info.options = null;
            info.cellSpanX = src.cellSpanX;
            info.cellSpanY = src.cellSpanY;
            info.previewImageResId = src.previewImageResId;

            AppWidgetProviderInfo provider = src.providerInfo;
            info.providerInfo = provider;
            info.hostView = src.hostView;
            info.componentName = src.componentName;
            info.itemType = src.itemType;
            info.spanX = src.spanX;
            info.spanY = src.spanY;
            info.minSpanX = src.minSpanX;
            info.minSpanY = src.minSpanY;
            // The options Bundle is cloned rather than shared, so later edits do not reach the
            // source tag.
            info.options = (src.options == null) ? null : (Bundle) src.options.clone();

            this.pendingWidgetInfo = info;
            Rect sizeRange;
            sizeRange = this.widgetSizeRect;
            int spanX = info.spanX;
            int spanY = info.spanY;
            // Fills widgetSizeRect with the size range for the widget's span; left and top are
            // read as minimums, right and bottom as maximums.
            WidgetSizeUtils.getSizeRange(this.launcher3, spanX, spanY, sizeRange);

            Rect paddingRect = AppWidgetHostView.getDefaultPaddingForWidget(this.launcher3, info.componentName, null);
            float density = this.getResources().getDisplayMetrics().density;
            // Padding is converted from pixels to density-independent units before it is
            // subtracted. For example, 8 + 8 px of padding at density 2 removes 8 from each width
            // option.
            int hSpace = (int) (((float) (paddingRect.left + paddingRect.right) / density));
            int vSpace = (int) (((float) (paddingRect.top + paddingRect.bottom) / density));

            Bundle options = new Bundle();
            options.putInt("appWidgetMinWidth", sizeRange.left - hSpace);
            options.putInt("appWidgetMinHeight", sizeRange.top - vSpace);
            options.putInt("appWidgetMaxWidth", sizeRange.right - hSpace);
            options.putInt("appWidgetMaxHeight", sizeRange.bottom - vSpace);

            // A provider with a configure activity only keeps the options. Otherwise both
            // runnables are posted and pendingAction 0 records that clearWidgetDrag must remove
            // them.
            if (provider.configure != null) {
                info.options = options;
            } else {
                this.pendingAction = 0;
                ActionRunnable action = new ActionRunnable(this, options, info);
                this.pendingConfigTask = action;
                this.post(action);

                this.pendingWidgetAdd = new WidgetAddRunnable(this, provider, info);
                post(this.pendingWidgetAdd);
            }
        }
    }

    /**
     * Without hardware acceleration it falls back to updateLayerTypes. With it, it enables drawing
     * caches from the current page to the incoming page, or one page on each side when no page is
     * incoming.
     */
    @Override
    public final void refreshChildLayers() {
        if (!this.isHardwareAccelerated()) {
            this.updateLayerTypes();
        } else {
            int startPage = this.currentPage;
            if (this.nextPage != -1) {
                this.enableDrawingCacheRange(startPage, this.nextPage);
            } else {
                this.enableDrawingCacheRange(startPage - 1, startPage + 1);
            }
        }
    }

    /**
     * Handles the end of a drag that started here. On failure it restores the launcher state,
     * shows the out-of-space toast when the target page has no room, and clears pending widget
     * state.
     */
    @Override
    public final void onDropCompleted(View target, DragState state, boolean success, boolean toInternal) {
        // A successful drop returns here after clearing isDraggingWidget, so the next press
        // or cancelPress undoes the pending widget state.
        if (success) {
            this.isDraggingWidget = false;
            return;
        }

        // The launcher finishes its state transition unless the drop stayed internal and landed on
        // the workspace or a delete target.
        if (!toInternal || target != this.launcher3.workspace && !(target instanceof DeleteDropTarget)) {
            this.launcher3.finishStateTransition();
        }
        this.launcher3.updateOrientation(false);

        if (!toInternal) {
            boolean outOfSpace = false;
            if (target instanceof Workspace) {
                Workspace workspace = (Workspace) target;
                PagedView launcherWorkspace = launcher3.workspace;
                // Page 2 is used only when the launcher has no workspace.
                int originAppPage = launcherWorkspace != null ? launcherWorkspace.getCurrentPage() : 2;

                CellLayout cellLayout = (CellLayout) workspace.getChildAt(originAppPage);
                ItemInfo2 dragInfo = (ItemInfo2) state.dragObject;
                if (cellLayout != null) {
                    cellLayout.calculateSpans(dragInfo);

                    // The drag object's spans are computed for this layout first, so
                    // findCellForSpan tests the size the item would have there.
                    outOfSpace = !cellLayout.findCellForSpan(dragInfo.spanX, dragInfo.spanY, null);
                }
            }
            if (outOfSpace) {
                launcher3.showOutOfSpaceToast(false);
            }
            // Disabling the drag state marks this external drop as not accepted.
            state.enabled = false;
        }
        // Internal drops only reset the pending fields. External failures also delete the
        // allocated widget id and remove any posted runnables or host view.
        this.clearWidgetDrag(toInternal);
        this.isDraggingWidget = false;
    }

    /**
     * Switches page caching off after scrolling: with hardware acceleration it refreshes layers or
     * disables them per page, otherwise it turns child drawing caches off. It then forces a full
     * redraw and clears pendingPage.
     */
    @Override
    public final void resetChildCaches() {
        if (this.isHardwareAccelerated()) {
            if (useHardwareLayers) {
                this.updateLayerTypes();
            } else {
                for (int i = 0; i < getPageCount(); i++) {
                    View page = getChildAt(i);
                    if (page instanceof CellLayout) {
                        CellLayout cellLayout = (CellLayout) (page);
                        cellLayout.enableHardwareLayers(false);
                    } else if (page instanceof PagedViewGridLayout) {
                        PagedViewGridLayout customWidgetParent = (PagedViewGridLayout) (page);
                        customWidgetParent.setLayerType(ZERO_VALUE, null);
                    }
                }
            }
        } else {
            int pageCount = getChildCount();
            // This branch runs only without hardware acceleration, so the inner
            // isHardwareAccelerated checks always pass.
            for (int i = 0; i < pageCount; i++) {
                View page = getChildAt(i);
                if (page instanceof CellLayout) {
                    CellLayout cellLayout = (CellLayout) (page);
                    cellLayout.setChildrenDrawnWithCacheEnabled(false);
                    if (!this.isHardwareAccelerated()) {
                        cellLayout.setChildrenDrawingCacheEnabled(false);
                    }
                } else if (page instanceof PagedViewGridLayout) {
                    PagedViewGridLayout customWidgetParent = (PagedViewGridLayout) (page);
                    customWidgetParent.setChildrenDrawnWithCacheEnabled(false);
                    if (!this.isHardwareAccelerated()) {
                        customWidgetParent.setChildrenDrawingCacheEnabled(false);
                    }
                }
            }
        }
        // Forces every child to draw on the next frame, since cached or layered pages were just
        // reset.
        forceDrawAllChildrenNextFrame = true;
        pendingPage = -1;
    }

    /**
     * Always false, so the superclass never starts page dragging from this view.
     */
    @Override
    public final boolean isDragEnabled() {
        return false;
    }

    /**
     * Scroll progress is turned into accelerated overscroll.
     */
    @Override
    public final void onScrollProgress(float v) {
        acceleratedOverScroll(v);
    }

    @Override
    public final void onPageSelected(int newPage) {
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Initialize scrubber
        this.scrubber = ((ViewGroup) this.getParent()).findViewById(R.id.base_scrubber);
        // The indicator and the scrubber are sibling views in the parent, so this view must be
        // attached inside that layout.
        TextView indicator = ((ViewGroup) this.getParent()).findViewById(R.id.scrubberIndicator);
        android.graphics.drawable.Drawable bg = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(this.getResources(), R.drawable.app_select_letter_indicator, null);
        if (bg != null) {
            indicator.setBackgroundDrawable(bg);
        }
        this.scrubber.setScrubberIndicator(indicator);
        // One scrubber step covers a full app page of cellCountX * cellCountY items.
        int numCellRows = cellCountX * cellCountY;
        BaseRecyclerViewScrubber scrubber = this.scrubber;
        scrubber.pagedView = this;
        scrubber.itemsPerPage = numCellRows;
        this.setOnChangeListener(new PageChangeListener(numCellRows, 1, scrubber));
        this.appsHeader = scrubber;

        this.widgetConfigColorView = ((ViewGroup) this.getParent()).findViewById(R.id.widget_config_color_layout);
        this.screenGridView = ((ViewGroup) this.getParent()).findViewById(R.id.edit_mode_screen_layout);
        this.liveEffectView = ((ViewGroup) this.getParent()).findViewById(R.id.effect_container_view);

        // Init layout select
        RecyclerView rv = this.screenGridView.findViewById(R.id.grid_rv);
        ModeAdapter adapter = new ModeAdapter(this);
        DeviceProfile2 deviceProfile = (DeviceProfile2) LauncherAppState.getInstance(this.getContext()).profileHolder.profile;
        // Preselects the adapter row whose column and row counts equal the current desktop grid;
        // if no row matches, the adapter keeps its default selection.
        for (int i = 0; i < ((int[][]) adapter.data).length; i++) {
            int[] number = ((int[][]) adapter.data)[i];

            // Select config
            if (number[0] != deviceProfile.desktopColumnSize || number[1] != deviceProfile.desktopRowSize) continue;

            adapter.selected = i;
            break;
        }
        rv.setAdapter(adapter);
        // Landscape uses a single-row horizontal grid. Portrait uses a paged layout of 2 rows by 4
        // columns, so 8 options per page.
        if (deviceProfile.isLandscape) {
            rv.setLayoutManager(new GridLayoutManager(this.getContext(), 1, RecyclerView.HORIZONTAL, false));
        } else {
            DesktopPageGridLayoutManager layoutManager = new DesktopPageGridLayoutManager();
            layoutManager.totalWidth = 0;
            layoutManager.totalHeight = 0;
            layoutManager.itemWidth = 0;
            layoutManager.itemHeight = 0;
            layoutManager.horizontalOffset = 0;
            layoutManager.verticalOffset = 0;
            layoutManager.firstVisiblePosition = -1;
            layoutManager.lastVisiblePosition = -1;
            layoutManager.itemFrames = new SparseArray<>();
            layoutManager.pageOrientation = 1;
            layoutManager.rowCount = 2;
            layoutManager.columnCount = 4;
            layoutManager.pageSize = 8;
            rv.setLayoutManager(layoutManager);

            // A snap helper is attached only when no fling listener exists, because attaching a
            // SnapHelper to a RecyclerView that already has one throws IllegalStateException.
            if (rv.getOnFlingListener() == null) {
                PageSnapHelper snapHelper = new PageSnapHelper(1);
                snapHelper.attachToRecyclerView(rv);
            }
        }

        View cancel = this.screenGridView.findViewById(R.id.cancel_tv);
        if (cancel != null) {
            // Cancel and OK share one listener class, told apart by the argument 0 or 1.
            cancel.setOnClickListener(new EditModeClickListener(this, 0));
        }
        View ok = this.screenGridView.findViewById(R.id.ok_tv);
        if (ok != null) {
            ok.setOnClickListener(new EditModeClickListener(this, 1));
        }
        this.screenGridView.setOnClickListener(new ForwardClickListener(3));

        // Mode 1 of EditModeTask is launched as a coroutine on the main dispatcher;
        // onDetachedFromWindow launches mode 0 in the same way.
        EditModeTask themeApplyTask = new EditModeTask(this, 1);
        CoroutineLauncher.launch(TaskExecutor.scope, Dispatchers.getMain(), null, new CallableLambda(themeApplyTask, 1), 2);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Queued page loads are cancelled before detaching, so no task keeps writing into pages of
        // a detached view.
        this.cancelPendingLoads();

        EditModeTask task = new EditModeTask(this, 0);
        CoroutineLauncher.launch(TaskExecutor.scope, Dispatchers.getMain(), null, new CallableLambda(task, 1), 2);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        int padding = ((DeviceProfile2) LauncherAppState.getInstance(this.getContext()).profileHolder.profile).edgeMargin;
        // Horizontal padding is one edge margin and vertical padding two, plus the page-indicator
        // offset at the bottom. For example, a 16 px margin gives 16, 32, 16 and 32 plus the
        // offset.
        this.setPadding(padding, padding * 2, padding, padding * 2 + (int) this.getResources().getDimension(R.dimen.apps_customize_page_indicator_offset));
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Key handling is entirely delegated to FocusHelper.
        return FocusHelper.handleKeyEvent(v, keyCode, event);
    }

    /**
     * The first measure that finds both apps and widget sections loaded sets up the grid, the page
     * counts and the content size, then invalidates page data at the starting page. Later passes
     * only run the superclass measure.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Only runs while dataReady is false; setApps requests a layout so this branch runs once
        // data arrives.
        if (!dataReady && !appItems.isEmpty() && !widgetSections.isEmpty()) {
            dataReady = true;
            setMeasuredDimension(width, height);

            if (cellSizer == null) {
                cellSizer = new WidgetPreviewManager(launcher3, LauncherAppState.getInstance(this.getContext()).iconCache);
            }

            int paddingHorizontal = pageLayoutPaddingRight;
            int paddingVertical = pageLayoutPaddingBottom;
            PagedViewCellLayout cellLayout = measureLayout;
            cellLayout.setPadding(pageLayoutPaddingLeft, pageLayoutPaddingTop, paddingHorizontal, paddingVertical);

            // The app grid is fixed at 4x4 here, before computeLayoutCounts divides by it.
            cellCountX = 4;
            cellCountY = 4;
            this.computeLayoutCounts();

            // These sizes are set before syncPages and syncPageItems, which need them to size
            // pages and widget cells.
            this.pageContentWidth = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
            this.pageContentHeight = this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom();

            int widthSpec = MeasureSpec.makeMeasureSpec(pageContentWidth, MeasureSpec.AT_MOST);
            int heightSpec = MeasureSpec.makeMeasureSpec(pageContentHeight, MeasureSpec.AT_MOST);
            cellLayout.measure(widthSpec, heightSpec);

            int currentPage;
            // An app index maps to its app page: 20 on a 16-cell grid gives page 1. A widget index
            // first drops the app count: with 30 apps, 37 gives (37 - 30) / 4 = 1.
            if (this.pendingPage < 0) {
                currentPage = 0;
            } else if (this.pendingPage < appItems.size()) {
                currentPage = this.pendingPage / (cellCountX * cellCountY);
            } else {
                currentPage = (this.pendingPage - appItems.size()) / (this.widgetColumns * this.widgetRows);
            }

            this.invalidatePageData(Math.max(0, currentPage), false);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Snaps to the requested page, then raises the load priority of tasks in the direction of
     * travel that are no farther than pageDistance allows, and lowers the rest.
     */
    @Override
    public final void updateLoadPriorities(int whichPage, int delta, int duration) {
        this.snapToPage(whichPage, delta, duration, false);
        for (Object task_ : this.loadTasks) {
            PageLoadTask task = (PageLoadTask) task_;
            int page = task.page;
            // A task counts as ahead when the page is moving forward and its page is at or after
            // the current page, or moving backward and its page is at or before it.
            if (this.nextPage > this.currentPage && page >= this.currentPage
                    || this.nextPage < this.currentPage && page <= this.currentPage) {
                // Priority 1 is used for close pages ahead and 19, the lowest thread priority, for
                // every other task; loadPreviewBitmaps applies the value on each item.
                task.threadPriority = this.pageDistance(page) <= 0 ? 1 : 19;
            } else {
                task.threadPriority = 19;
            }
        }
    }

    /**
     * Fills one page. App pages get their icons inflated straight away; widget pages get their
     * preview cells inflated, and loading of their bitmaps is left to a PreviewLoadTask after
     * layout.
     */
    @Override
    public final void syncPageItems(int page, boolean isRevertPage) {
        ViewKind currentContentType = this.contentType;
        LayoutInflater inflater = this.inflater;
        ViewKind ALL_APPS = ViewKind.APP;

        boolean forceRevert = false;
        if (currentContentType == ALL_APPS) {
            AppLogger.tag("EditModePagedView");
            AppLogger.log();
            // The page number is broadcast through CallbackHolder before the page is filled.
            CallbackHolder.broadcastE(page);
            forceRevert = isLayoutRtl();
            // Pages hold consecutive slices of appItems. Page 2 of 37 entries covers indices 32 to
            // 36, since end is capped at the list size.
            int pageItemOffset = cellCountX * cellCountY;
            int start = pageItemOffset * page;
            int end = Math.min(pageItemOffset + start, appItems.size());
            if (page > 0) {
                end = Math.min(start + pageItemOffset, appItems.size());
            }

            PagedCellLayout cellLayout = (PagedCellLayout) this.getPageAt(page);
            // The page is emptied first, so syncing the same page twice does not duplicate icons.
            cellLayout.removeAllViewsOnPage();

            Resources resources = this.launcher3.getResources();
            // App labels are white, while widget names are black on the white widget pane.
            int color = resources.getColor(android.R.color.white);

            for (int i = start; i < end; ++i) {
                AppInfo item = null;
                // An entry that cannot be read as an AppInfo is skipped instead of failing the
                // whole page.
                try {
                    item = (AppInfo) this.appItems.get(i);
                } catch (Exception ignored) {
                }

                if (item == null) continue;

                int layoutResId = R.layout.apps_customize_application;
                ViewGroup parent = cellLayout;
                PagedViewIcon appIcon = (PagedViewIcon) inflater.inflate(layoutResId, parent, false);
                appIcon.applyEditModeItem(item, this);
                appIcon.setOnClickListener(this);
                appIcon.setOnKeyListener(this);

                appIcon.setTextColor(color);
                int iconOrder = -1;
                // Cells fill row by row: index 5 on a 4-wide grid gives column 1, row 1, and in
                // right-to-left layouts the column becomes 4 - 1 - 1 = 2.
                int index = i - start;
                int xPos = index % cellCountX;
                int yPos = index / cellCountX;
                if (forceRevert) {
                    xPos = cellCountX - xPos - 1;
                }

                int spanX = 1;
                int spanY = 1;
                CellLayout.LayoutParams params = new CellLayout.LayoutParams(xPos, yPos, spanX, spanY);
                // The absolute index i is passed along with the cell position.
                cellLayout.addViewToCellLayout(appIcon, iconOrder, i, params, false);
            }
            // Layer types are refreshed once, after all icons are added.
            this.updateLayerTypes();
        } else if (currentContentType == ViewKind.WIDGET) {
            // Holds the number of previews per page (columns times rows), 4 with the 2x2 grid.
            int page2height = this.widgetColumns * this.widgetRows;
            ArrayList objectsWithPreview = new ArrayList<>();

            int availableWidth = this.pageContentWidth - pageLayoutPaddingLeft - pageLayoutPaddingRight;
            // Cell width is the content width, less page padding and one gap, split into two
            // columns. For example, 1080 px with no padding and a 24 px gap gives (1080 - 24) / 2
            // = 528.
            int cellWidth = (availableWidth - (this.widgetColumns - 1) * this.widgetHorizontalGap) / this.widgetColumns;
            // 1.5 times the widget padding equals the top padding plus the half-size bottom
            // padding that syncPages gives each widget page.
            float topRowExtraPadding = (this.getResources().getDimensionPixelSize(R.dimen.edit_mode_widget_padding) * 1.5F);
            int availableHeight = (int) (this.pageContentHeight - this.getResources().getDimension(R.dimen.widget_color_cfg_height) - topRowExtraPadding) - pageLayoutPaddingTop - pageLayoutPaddingBottom;
            int cellHeight = (availableHeight - (this.widgetRows - 1) * this.widgetVerticalGap) / this.widgetRows;

            ArrayList previewLayoutRes = new ArrayList<>();
            int curPageOffset = 0;

            int i;
            // Finds the section that holds the page from running page totals. With a first section
            // of 5 pages and a second of 4, page 6 falls in the second, whose items start at 4 *
            // (6 - 9 + 4) = 4.
            for (i = 0; i < this.widgetSections.size(); ++i) {
                curPageOffset += WidgetSection.getPageCount((WidgetSection) this.widgetSections.get(i));
                if (curPageOffset > page) {
                    WidgetSection sec = (WidgetSection) this.widgetSections.get(i);
                    int startWidget = page2height * (page - curPageOffset + WidgetSection.getPageCount((WidgetSection) this.widgetSections.get(i)));

                    for (int j = startWidget; j < Math.min(page2height + startWidget, sec.items.size()); ++j) {
                        // A preview resource is copied only when the section has one at that
                        // index, so this list can be shorter than the items.
                        if (sec.previewResIds.size() > j) {
                            previewLayoutRes.add((Integer) sec.previewResIds.get(j));
                        }

                        objectsWithPreview.add(sec.items.get(j));
                    }
                    break;
                }
            }

            View v = this.getPageAt(page);
            // Only a grid page can receive previews; any other page type is left unfilled.
            if (v instanceof PagedViewGridLayout) {
                PagedViewGridLayout customWidgetParent = (PagedViewGridLayout) v;
                // The GridLayout column count is taken from the page's own cell count set in
                // syncPages.
                customWidgetParent.setColumnCount(customWidgetParent.getCellCountX());
                for (i = 0; i < objectsWithPreview.size(); ++i) {
                    Object item = objectsWithPreview.get(i);
                    PagedViewWidget widget = (PagedViewWidget) inflater.inflate(R.layout.editmode_customize_widget, customWidgetParent, false);
                    // dark names and sizes on the white pane syncPages gives the widgets
                    widget.setWidgetNameColor(this.getResources().getColor(android.R.color.black));
                    // A holder carries either a system widget provider or an activity shortcut;
                    // provider widgets get a full WidgetItemInfo tag, so they take the
                    // configuration path in prepareWidgetConfigure and beginDrag.
                    if (item instanceof WidgetPreviewHolder) {
                        WidgetPreviewHolder info = (WidgetPreviewHolder) item;
                        if (info.widgetInfo != null) {
                            WidgetItemInfo widgetInfo = new WidgetItemInfo();
                            widgetInfo.options = null;
                            widgetInfo.itemType = 4;
                            AppWidgetProviderInfo providerInfo = info.widgetInfo;
                            widgetInfo.providerInfo = providerInfo;
                            widgetInfo.componentName = providerInfo.provider;

                            // The provider's minimum size is stored as cellSpanX and cellSpanY,
                            // then computeWidgetSpan turns it into the spans used for placement.
                            widgetInfo.cellSpanX = providerInfo.minWidth;
                            widgetInfo.cellSpanY = providerInfo.minHeight;
                            widgetInfo.previewImageResId = providerInfo.previewImage;
                            int[] spans = Launcher.computeWidgetSpan(this.launcher3, widgetInfo.componentName, widgetInfo.cellSpanX, widgetInfo.cellSpanY);
                            widgetInfo.spanX = spans[0];
                            widgetInfo.spanY = spans[1];

                            Launcher launcher = this.launcher3;
                            int[] minSpanXY;
                            try {
                                minSpanXY = Launcher.computeWidgetSpan(launcher, providerInfo.provider, 0, 0);
                            } catch (Exception e) {
                                minSpanXY = null;
                            }
                            widgetInfo.minSpanX = minSpanXY[0];
                            widgetInfo.minSpanY = minSpanXY[1];

                            DeviceProfile2 deviceProfile = (DeviceProfile2) LauncherAppState.getInstance(widget.getContext()).profileHolder.profile;
                            ImageView widgetPreviewView = widget.findViewById(R.id.widget_preview);

                            TextView widgetName = widget.findViewById(R.id.widget_name);
                            CharSequence label = providerInfo.label;
                            widgetName.setText(label);

                            TextView diMensions = widget.findViewById(R.id.widget_dims);
                            if (diMensions != null) {
                                // The size label is limited to the desktop grid, so a widget wider
                                // than the grid shows the column count instead.
                                int previewWidth = Math.min(spans[0], (int) deviceProfile.desktopColumnSize);
                                int previewHeight = Math.min(spans[1], (int) deviceProfile.desktopRowSize);
                                diMensions.setText(String.format(widget.dimsFormat, previewWidth, previewHeight));
                            }

                            widget.setTag(widgetInfo);
                            widget.setShortPressListener(this);
                        } else {
                            ActivityInfo providerInfo = info.activityInfo;
                            if (providerInfo != null) {
                                // Activity shortcuts are fixed at a 1x1 span with a 1x1 minimum.
                                ItemInfo2 shortcutInfo = new ActivityShortcut(providerInfo);
                                shortcutInfo.spanX = 1;
                                shortcutInfo.spanY = 1;
                                shortcutInfo.minSpanX = 1;
                                shortcutInfo.minSpanY = 1;
                                widget.setTag(shortcutInfo);
                                widget.setShortPressListener(this);

                                TextView widgetName = widget.findViewById(R.id.widget_name);
                                String label = info.label;
                                // The two swaps cancel out: the format receives info.spanX first
                                // and info.spanY second.
                                int spanX = info.spanY;
                                int spanY = info.spanX;
                                widgetName.setText(label);

                                TextView diMensions = widget.findViewById(R.id.widget_dims);
                                if (diMensions != null) {
                                    diMensions.setText(widget.getContext().getString(R.string.widget_dims_format, spanY, spanX));
                                    diMensions.setContentDescription(widget.getContext().getString(R.string.widget_accessible_dims_format, spanY, spanX));
                                }
                            }
                        }
                    } else if (item instanceof AppWidgetItem) {
                        // Built-in items get an ItemTag that keeps the AppWidgetItem, so onClick
                        // can read its id, pending flag, description and host view.
                        AppWidgetItem info = (AppWidgetItem) item;
                        int appWidgetId = info.appWidgetId;
                        ItemTag itemInfo = new ItemTag();
                        itemInfo.itemType = 5;
                        itemInfo.widgetItem = info;
                        Point size = WidgetViewFactory.SIZE_1X1;
                        itemInfo.itemType = 5;
                        itemInfo.spanX = info.spanX;
                        itemInfo.spanY = info.spanY;
                        itemInfo.minSpanX = info.minSpanX;
                        itemInfo.minSpanY = info.minSpanY;
                        widget.setTag(itemInfo);
                        widget.setShortPressListener(this);

                        TextView view_ = widget.findViewById(R.id.widget_name);
                        int labelId = 0;
                        // The label depends only on the item type and the appWidgetId; ids without
                        // a case fall back to the negative-id cases and then to the generic
                        // widgets label.
                        if (info.itemType == 5) {
                            switch (appWidgetId) {
                                case 8080:
                                    labelId = R.string.cleaner_widget;
                                    break;
                                case 8081:
                                    labelId = R.string.kk_search_widget;
                                    break;
                                case 8083:
                                    labelId = R.string.kk_weather_widget;
                                    break;
                                case 8087:
                                    labelId = R.string.frame_widget_title;
                                    break;
                                case 8089:
                                    labelId = R.string.kk_switch_widget;
                                    break;
                                case 8090:
                                    labelId = R.string.kk_analog_clock_widget;
                                    break;
                                case 8091:
                                    labelId = R.string.free_style_widget;
                                    break;
                                case 8092:
                                    labelId = R.string.kk_boost;
                                    break;
                                case 8093:
                                    labelId = R.string.kk_digital_clock;
                                    break;
                                case 8094:
                                    labelId = R.string.kk_yahoo_weather;
                                    break;
                                case 8095:
                                    labelId = R.string.s_weather_widget;
                                    break;
                                case 8096:
                                    labelId = R.string.google_digital_clock;
                                    break;
                                case 8099:
                                case 8100:
                                case 8101:
                                    labelId = R.string.flip_widget_label;
                                    break;
                                case 8102:
                                    labelId = R.string.kk_analog_clock_widget;
                                    break;
                                case 8103:
                                    labelId = R.string.kk_weather_widget;
                                    break;
                                default:
                                    switch (appWidgetId) {
                                        case -1000:
                                            labelId = R.string.system_widget_text;
                                            break;
                                        case -1001:
                                            labelId = R.string.system_action_text;
                                            break;
                                        case -1002:
                                            labelId = R.string.kk_action_text;
                                            break;
                                        default:
                                            labelId = R.string.widgets_tab_label;
                                    }
                            }
                        }
                        view_.setText(labelId);

                        TextView diMensions = widget.findViewById(R.id.widget_dims);
                        if (diMensions != null) {
                            diMensions.setText(String.format(widget.dimsFormat, info.spanX, info.spanY));
                            // Negative ids keep their size text but hide the view, so only
                            // positive ids show dimensions.
                            if (appWidgetId < 0) {
                                diMensions.setVisibility(View.GONE);
                            }
                        }

                        // Prime badge
                        ImageView primeFlagView = widget.primeFlagView;
                        // The badge is shown exactly when the item is marked isPending.
                        if (primeFlagView != null) {
                            primeFlagView.setVisibility(info.isPending ? View.VISIBLE : View.GONE);
                        }

                        // System widget
                        if (appWidgetId == -1000) {
                            View widgetPreviewView_ = widget.findViewById(R.id.widget_preview);
                            if (widgetPreviewView_ instanceof PagedViewWidgetImageView) {
                                // The -1000 preview image gets an opaque grey background tint.
                                ColorStateList colorStateList = ColorStateList.valueOf(0xFFDCDCDC);
                                androidx.core.view.ViewCompat.setBackgroundTintList(widgetPreviewView_, colorStateList);
                            }
                        }
                    }

                    // Every preview routes its clicks, long presses, touches and keys to this
                    // view, whatever its tag type.
                    widget.setOnClickListener(this);
                    widget.setOnLongClickListener(this);
                    widget.setOnTouchListener(this);
                    widget.setOnKeyListener(this);

                    // Previews fill the 2x2 grid row by row: the fourth preview, i = 3, sits in
                    // column 1 of row 1.
                    int col = i % this.widgetColumns;
                    int row = i / this.widgetColumns;
                    GridLayout.LayoutParams cellParams = new GridLayout.LayoutParams(GridLayout.spec(row, GridLayout.TOP), GridLayout.spec(col, GridLayout.TOP));

                    cellParams.width = cellWidth;
                    cellParams.height = cellHeight;
                    cellParams.setGravity(Gravity.TOP | Gravity.START);
                    // Right-hand cells get a right margin; left-hand cells get a left margin of
                    // 1.1 gaps, so the pair sits slightly off-centre within the page width.
                    if (col > 0) {
                        cellParams.rightMargin = this.widgetHorizontalGap;
                    } else {
                        cellParams.leftMargin = (int) ((float) this.widgetHorizontalGap * 1.1F);
                    }

                    // Only rows after the first get a top margin, so the first row starts right at
                    // the page padding.
                    if (row > 0) {
                        cellParams.topMargin = this.widgetVerticalGap;
                    }

                    customWidgetParent.addView(widget, cellParams);
                }
                // The loader starts when the page lays out, with the cell size and the item and
                // resource lists built above; isRevertPage and the page number go with it.
                customWidgetParent.setOnLayoutListener(new PreviewLoadTask(this, cellWidth, cellHeight, customWidgetParent, isRevertPage, page, objectsWithPreview, previewLayoutRes));
            }
        }

        if (this.contentType == ALL_APPS) {
            // With apps and sort type 0 the page indicator is hidden; the scrubber is shown in its
            // place.
            if (this.getPageIndicator() != null && LauncherPrefs.getAppsSortType(this.launcher3) == 0) {
                this.getPageIndicator().setVisibility(View.GONE);
            }
        } else {
            if (this.getPageIndicator() != null) {
                // Widget content hides the indicator unless it has at least two children.
                if (this.getPageIndicator().getChildCount() < 2) {
                    this.getPageIndicator().setVisibility(View.GONE);
                } else {
                    this.getPageIndicator().setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Discards all pages and builds them again for the current content type, switching the
     * background, the panels, the top inset and the scrubber along with them.
     */
    @Override
    public final void syncPages() {
        // pagesBuilt stays false while pages are rebuilt. An unknown content type throws before
        // it is set back to true.
        pagesBuilt = false;
        // All children are removed before loads are cancelled, so the pages the cancelled tasks
        // mark dirty are already gone.
        this.removeAllViews();
        this.cancelPendingLoads();
        Context context = this.getContext();
        ViewKind currentContentType = this.contentType;
        Rect contentInsets = this.pageContentInsets;
        ViewKind ALL_APPS = ViewKind.APP;

        if (currentContentType == ViewKind.APP) {
            // Clear background
            this.setBackground(null);
            // The colour-config, screen-grid and live-effect panels are switched as a set, so
            // exactly one content kind is visible.
            this.setWidgetConfigColorViewVisibility(false);
            this.setScreenGridViewVisibility(false);
            this.setLiveEffectViewVisibility(false);
            // App pages have no top inset; widget pages reserve the colour-config strip height.
            contentInsets.top = 0;
            PagedCellLayout pageLayout;
            // Each app page is a new layout sized by setupPage before it is added.
            for (int i = 0; i < this.totalAppPages; ++i) {
                pageLayout = this.getAppsCustomizeCellLayout();
                this.setupPage(pageLayout);
                this.addView(pageLayout, new CellLayoutParams(CellLayoutParams.MATCH_PARENT, CellLayoutParams.MATCH_PARENT));
            }

            // Fast scroll
            if (this.scrubber != null) {
                // The scrubber replaces the indicator only for app content with sort type 0; any
                // other case restores the indicator.
                if (this.contentType == ALL_APPS && LauncherPrefs.getAppsSortType(this.launcher3) == 0) {
                    this.scrubber.setVisibility(View.VISIBLE);

                    if (this.indicatorView != null)
                        this.indicatorView.setVisibility(View.GONE);
                } else {
                    this.scrubber.setVisibility(View.GONE);
                    if (this.indicatorView != null)
                        this.indicatorView.setVisibility(View.VISIBLE);
                }
            }
            if (this.scrubber.getVisibility() == View.VISIBLE) {
                ArrayList sections = new ArrayList();
                HashMap indexMap = new HashMap();
                // Builds one section per distinct key, in list order, remembering the first index
                // that uses each key.
                for (int i = 0; i < this.appItems.size(); i++) {
                    // Entries without a component, or with the fixed package createShortcutItem
                    // uses unless the class name ends in Launcher, are filed under #. So are
                    // titles whose key is not a letter.
                    if (((AppInfo) this.appItems.get(i)).componentName != null && (!TextUtils.equals(((AppInfo) this.appItems.get(i)).componentName.getPackageName(), "com.r.launcher.cool") || ((AppInfo) this.appItems.get(i)).componentName.getClassName().endsWith("Launcher"))) {
                        String string = LocaleStore.getInstance().translate((String) ((AppInfo) this.appItems.get(i)).title).toUpperCase();
                        if (com.welrovan.select.activities.ChoseAppsActivity.isNotLetter(string)) {
                            if (!sections.contains("#")) {
                                sections.add("#");
                                indexMap.put("#", i);
                            }
                        } else if (!sections.contains(string)) {
                            sections.add(string);
                            indexMap.put(string, i);
                        }
                    } else {
                        if (!sections.contains("#")) {
                            sections.add("#");
                            indexMap.put("#", i);
                        }
                    }
                }

                // The scrubber receives the keys in first-seen order and the map from each key to
                // its first item index.
                String[] sectionArray = (String[]) sections.toArray(new String[0]);
                int numCellRows = cellCountX * cellCountY;
                BaseRecyclerViewScrubber scrubber = this.scrubber;
                scrubber.pagedView = this;
                scrubber.itemsPerPage = numCellRows;
                this.setOnChangeListener(new PageChangeListener(numCellRows, 1, scrubber));
                BaseRecyclerViewScrubber fastScroller = this.scrubber;
                fastScroller.sections = sectionArray;
                fastScroller.sectionPositions = indexMap;
                fastScroller.updateSections();
            }

        } else {
            if (currentContentType == ViewKind.WIDGET) {
                // Widget pages sit on an opaque white background (-1 as ARGB).
                this.setBackground(new ColorDrawable(-1));
                this.setWidgetConfigColorViewVisibility(true);
                this.setScreenGridViewVisibility(false);
                this.setLiveEffectViewVisibility(false);
                // The top inset equals the strip height, matching the space setupLayoutPage takes
                // away from each widget page.
                contentInsets.top = (int) this.getResources().getDimension(R.dimen.widget_color_cfg_height);

                PagedViewGridLayout pageLayout;
                // Widget pages are plain grids of widgetColumns by widgetRows cells, created fresh
                // on every sync.
                for (int i = 0; i < this.totalWidgetPages; ++i) {
                    int cellCountX = this.widgetColumns;
                    int cellCountY = this.widgetRows;
                    pageLayout = new PagedViewGridLayout(context, null, ZERO_VALUE);
                    pageLayout.cellCountX = cellCountX;
                    pageLayout.cellCountY = cellCountY;
                    int widgetPaddingV = this.getResources().getDimensionPixelSize(R.dimen.edit_mode_widget_padding);
                    // The bottom padding is half the top padding. The cell height calculation in
                    // syncPageItems assumes this split.
                    pageLayout.setPadding(0, widgetPaddingV, 0, (widgetPaddingV / 2));
                    // Measured without the colour-config strip height, the same reduction
                    // syncPageItems uses for cell height.
                    this.setupLayoutPage(pageLayout);
                    this.addView(pageLayout, new CellLayoutParams(CellLayoutParams.MATCH_PARENT, CellLayoutParams.MATCH_PARENT));

                }
            } else if (currentContentType == ViewKind.SCREEN_LAYOUT) {
                this.setBackground(null);
                this.setWidgetConfigColorViewVisibility(false);
                this.setScreenGridViewVisibility(true);
                this.setLiveEffectViewVisibility(false);
            } else if (currentContentType == ViewKind.LIVE_EFFECT) {
                this.setBackground(null);
                this.setWidgetConfigColorViewVisibility(false);
                this.setScreenGridViewVisibility(false);
                this.setLiveEffectViewVisibility(true);
            } else {
                // Any other content type fails here with pagesBuilt still false.
                ThrowHelper.failRuntime("Invalid ContentType");
                return;
            }
        }
        pagesBuilt = true;
    }

    /**
     * Ignores its argument; the scrubber is wired through its pagedView and itemsPerPage fields
     * instead.
     */
    @Override
    public void setOnChangeListener(PageChangeListener listener) {
    }

    /**
     * Panels are made INVISIBLE rather than GONE, so they keep their space in the parent layout.
     */
    public void setLiveEffectViewVisibility(boolean visible) {
        View liveEffectView = this.liveEffectView;
        if (liveEffectView != null) {
            liveEffectView.setVisibility((visible) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setScreenGridViewVisibility(boolean visible) {
        View screenGridView = this.screenGridView;
        if (screenGridView != null) {
            screenGridView.setVisibility((visible) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public ViewKind getContentType() {
        return this.contentType;
    }

    /**
     * Each call returns a new page layout; syncPages adds one per app page.
     */
    public PagedCellLayout getAppsCustomizeCellLayout() {
        return new PagedCellLayout(this.launcher3, this, null);
    }

    /**
     * The colour-config strip is shown only when requested and no flip-widget listener is set.
     */
    public void setWidgetConfigColorViewVisibility(boolean visible) {
        View colorView = widgetConfigColorView;
        if (colorView != null) {
            colorView.setVisibility((visible && (flipWidgetSelect == null)) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Full opacity when enabled, 0.3 otherwise; updateTabForCurrentPage enables it for the clock
     * and weather tabs only.
     */
    public void setWidgetConfigColorViewAlpha(boolean enabled) {
        View colorView = widgetConfigColorView;
        if (colorView != null) {
            float alpha;
            if (enabled) {
                alpha = 1f;
            } else {
                alpha = 0.3f;
            }
            colorView.setAlpha(alpha);
        }
    }

    /**
     * Handles taps: app icons add a workspace item, built-in entries run their action, and widget
     * previews are placed or bound. Every widget tap ends with a short press animation on the
     * preview.
     */
    @Override
    public final void onClick(View v) {
        if (v instanceof PagedViewIcon) {
            AppInfo info = (AppInfo) v.getTag();
            // Entries whose itemType is not 1 are added as items from their intent. Entries with
            // itemType 1 dispatch on the actionId that setApps assigned.
            if (info.itemType != 1) {
                Intent launchIntent = info.intent;
                Workspace workspace = this.launcher3.workspace;
                // The target page is the one nearest the centre of the screen, or the incoming
                // page when that lookup returns -1.
                int currentPage = workspace.getPageNearestToCenterOfScreen();
                CellLayout cellLayout = (CellLayout) workspace.getChildAt(currentPage == -1 ? workspace.getNextPage() : currentPage);
                long containerId = workspace.getIdForScreen(cellLayout);
                if (containerId >= 0) {
                    int[] spanXY = new int[2];
                    // A free 1x1 cell is needed; without one the out-of-space toast is shown and
                    // nothing is added.
                    boolean hasSpace = cellLayout.findVacantCell(1, 1, spanXY);
                    if (hasSpace) {
                        this.launcher3.addItemFromIntent(launchIntent, -100L, containerId, spanXY[0], spanXY[1]);
                    } else {
                        this.launcher3.showOutOfSpaceToast(false);
                    }
                }
            } else {
                int value = info.actionId;
                // 256 is the entry titled pref_folder_title; it opens app selection with request
                // code 35 and no upper limit on how many apps may be picked.
                if (value == 256) {
                    com.welrovan.select.activities.ChoseAppsActivity.launch(this.launcher3, new ArrayList<>(), LauncherPrefs.getHiddenApps(this.launcher3), this.launcher3.getString(R.string.select_drawer_folder_apps_title), 35, Integer.MAX_VALUE);
                } else if (value == 257) {
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.launcher3);
                    // Until KEY_EVER_INTRO_SUPER_FOLDER is true, the tap only shows the intro
                    // dialog and selects no apps.
                    if (!sp.getBoolean("KEY_EVER_INTRO_SUPER_FOLDER", false)) {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.launcher3, DialogThemeHelper.getDialogTheme(this.launcher3));
                        builder.setTitle(R.string.editmode_super_folder_title);
                        builder.setMessage(R.string.super_folder_intro_text);
                        builder.setCancelable(false);
                        builder.setNegativeButton(R.string.got_it, new DialogClickListener2(this, sp));
                        builder.show();
                    } else {
                        // App selection with request code 36 runs only when handlePrimeOption
                        // returns false.
                        if (!ActivityUtils.handlePrimeOption(this.launcher3)) {
                            com.welrovan.select.activities.ChoseAppsActivity.launch(this.launcher3, new ArrayList<>(), LauncherPrefs.getHiddenApps(this.launcher3), this.launcher3.getString(R.string.select_drawer_folder_apps_title), 36, Integer.MAX_VALUE);
                        }
                    }
                } else if (value == 258) {
                    int[] prefValues = LauncherPrefs.intValues;
                    // The private folder needs its preference enabled; otherwise a dialog points
                    // to settings and the method returns.
                    if (!PreferenceManager.getDefaultSharedPreferences(this.launcher3).getBoolean("pref_common_enable_private_folder", false)) {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.launcher3, DialogThemeHelper.getDialogTheme(this.launcher3));
                        builder.setTitle(R.string.notice).setMessage(R.string.private_folder_enable_dialog_msg).setPositiveButton(R.string.go_to_set, new DialogClickListener2(this, 5)).setNegativeButton(R.string.later, new DialogCloseListener(1));
                        builder.show();
                        return;
                    }
                    LauncherAppState appState = LauncherAppState.INSTANCE;
                    if (appState == null) {
                        HandlerThread workerThread = LauncherModel.workerThread;
                    } else {
                        // At most one private folder exists: any folder with itemType -4 already
                        // present shows a notice and stops.
                        LongSparseArray folders = (TrackedLongSparseArray) appState.model.dataModel.folders;
                        for (int j = 0; j < folders.size(); j++) {
                            if (((FolderInfo) folders.valueAt(j)).itemType == -4) {
                                MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this.launcher3, DialogThemeHelper.getDialogTheme(this.launcher3));
                                dialog.setTitle(R.string.notice);
                                dialog.setMessage(R.string.private_folder_ishave_dialog_msg);
                                dialog.setPositiveButton(this.launcher3.getString(R.string.got_it), null);
                                dialog.show();
                                return;
                            }
                        }
                    }
                    // Selection starts from the stored private-folder apps, parsed into component
                    // names, with request code 69.
                    ChoseAppsActivity.startWithFilter(this.launcher3, ActivityUtil.parseComponentNames(LauncherPrefs.getPrivateFolderApps(this.launcher3)), null, this.launcher3.getString(R.string.pref_common_select_application_title), 69);
                } else if (value == 259) {
                    // 259 creates a most-used folder, but not while any existing folder is flagged
                    // isEditing.
                    LauncherAppState appState = LauncherAppState.INSTANCE;
                    if (appState == null) {
                        HandlerThread workerThread = LauncherModel.workerThread;
                    } else {
                        LongSparseArray folders = (TrackedLongSparseArray) appState.model.dataModel.folders;
                        for (int j = 0; j < folders.size(); j++) {
                            if (((FolderInfo) folders.valueAt(j)).isEditing) {
                                MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this.launcher3, DialogThemeHelper.getDialogTheme(this.launcher3));
                                dialog.setTitle(R.string.notice).setMessage(R.string.mostuse_folder_ishave_dialog_msg).setPositiveButton(this.launcher3.getString(R.string.got_it), null);
                                dialog.show();
                                return;
                            }
                        }
                    }
                    // The favourites list is read first and fills the folder only after the folder
                    // is on screen.
                    ArrayList packageNames = SharedStateHolder.getContextInstance(this.launcher3).getFavoriteList();
                    Workspace workspace = this.launcher3.workspace;
                    int currentPage = workspace.getPageNearestToCenterOfScreen();
                    CellLayout cellLayout = (CellLayout) workspace.getChildAt(currentPage == -1 ? workspace.getNextPage() : currentPage);
                    long containerId = workspace.getIdForScreen(cellLayout);
                    if (containerId >= 0) {
                        int[] vacantCell = new int[2];
                        boolean foundCellSpan = cellLayout.findVacantCell(1, 1, vacantCell);
                        Launcher launcher = this.launcher3;
                        if (!foundCellSpan) {
                            launcher.showOutOfSpaceToast(false);
                            return;
                        }
                        int cellX = vacantCell[0];
                        int cellY = vacantCell[1];
                        FolderInfo folderInfo = new FolderInfo();
                        folderInfo.title = launcher.getText(R.string.mostuse_folder_title);
                        // The folder is written to the database before it is put in the model map,
                        // so folderInfo.id is set when it is used as the key.
                        LauncherModel.addItemToDatabase(launcher, folderInfo, -100L, containerId, cellX, cellY);
                        launcher.model.dataModel.folders.put(folderInfo.id, folderInfo);
                        long folderId = folderInfo.id;
                        int[] prefValues = LauncherPrefs.intValues;
                        // Appends ":<id>;" to the stored key list; an empty preference and folder
                        // id 42 give ":42;".
                        String mostUseKeys = PreferenceManager.getDefaultSharedPreferences(launcher)
                                .getString("pref_folder_mostuse_key", "") + ":" + folderId + ";";
                        // commit() writes the preference synchronously before the icon is built.
                        PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                                .putString("pref_folder_mostuse_key", mostUseKeys).commit();
                        FolderIcon folderIcon = FolderIcon.createFolderIconWithLayout(R.layout.folder_icon, launcher, cellLayout, folderInfo);
                        folderIcon.setOnLongClickListener(launcher);
                        launcher.workspace.addInScreen(folderIcon, -100L, containerId, cellX, cellY, 1, 1, launcher.isWorkspaceLocked(), false);
                        launcher.workspace.getParentCellLayoutForView(folderIcon).measureChild(folderIcon);
                        String m = LauncherPrefs.getHiddenApps(this.launcher3);
                        String r = LauncherPrefs.getPrivateFolderApps(this.launcher3);
                        ArrayList addedPkgNames = new ArrayList<>();
                        // Favourites are added from the end of the list backwards, skipping
                        // packages listed in the hidden-apps string and components listed in the
                        // private-folder string, each entry ending in ;.
                        for (int i = packageNames.size() - 1; i >= 0; --i) {
                            ComponentName cn = ((LaunchEntry) packageNames.get(i)).component;
                            if (!m.contains(cn.getPackageName() + ";") && !r.contains(cn.flattenToString() + ";")) {
                                folderIcon.addItem(new ShortcutInfo2(cn, iconCache));
                                addedPkgNames.add(cn);
                            }
                        }

                        // Fewer than four entries are topped up from recent components until there
                        // are four or the list runs out; an empty recent list adds nothing.
                        if (addedPkgNames.size() < 4) {
                            ArrayList absList = LauncherModel.recentComponents;
                            if (absList.size() > 0) {
                                // The shared recent list is read under its own lock, so it cannot
                                // change while it is being read.
                                synchronized (absList) {
                                    for (int i = 0; i < absList.size() && addedPkgNames.size() < 4; ++i) {
                                        if (!addedPkgNames.contains(absList.get(i))) {
                                            ComponentName cn = (ComponentName) absList.get(i);
                                            folderIcon.addItem(new ShortcutInfo2(cn, iconCache));
                                            addedPkgNames.add(cn);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (value == 274) {
                    // The remaining built-in actions become app shortcuts built from the entry
                    // itself.
                    ShortcutInfo2 shortcutInfo = new ShortcutInfo2(info);
                    this.launcher3.addAppShortcut(shortcutInfo);
                } else if (value == 261) {
                    ShortcutInfo2 shortcutInfo = new ShortcutInfo2(info);
                    this.launcher3.addAppShortcut(shortcutInfo);
                } else if (value == 263) {
                    ShortcutInfo2 shortcutInfo = new ShortcutInfo2(info);
                    this.launcher3.addAppShortcut(shortcutInfo);
                } else if (value == 264) {
                    ShortcutInfo2 shortcutInfo = new ShortcutInfo2(info);
                    this.launcher3.addAppShortcut(shortcutInfo);
                } else if (value == 262) {
                    ShortcutInfo2 shortcutInfo = new ShortcutInfo2(info);
                    this.launcher3.addAppShortcut(shortcutInfo);
                } else if (value == 272) {
                    ShortcutInfo2 shortcutInfo = new ShortcutInfo2(info);
                    this.launcher3.addAppShortcut(shortcutInfo);
                } else if (value == 273) {
                    ShortcutInfo2 shortcutInfo = new ShortcutInfo2(info);
                    this.launcher3.addAppShortcut(shortcutInfo);
                }
            }
        } else if (v instanceof PagedViewWidget) {
            Object tag = v.getTag();

            if (tag instanceof ItemTag) {
                FlipWidgetSelectListener flipWidgetSelect = this.flipWidgetSelect;
                // In flip-widget selection mode a tap only binds the widget through the listener
                // and places nothing.
                if (flipWidgetSelect != null) {
                    ItemTag itemInfo = (ItemTag) tag;
                    flipWidgetSelect.bindWidget(itemInfo);
                    return;
                }

                // Handle prime
                if (!ActivityUtil.isPremium(this.launcher3)) {
                    AppWidgetItem primeWidget = ((ItemTag) tag).widgetItem;
                    // Without premium, an item marked isPending opens PrimeActivity instead of
                    // being added.
                    if (primeWidget != null && primeWidget.isPending) {
                        PrimeActivity.launch(this.launcher3);
                        return;
                    }
                }

                // Remove the widgets of this group that are already on the workspace
                switch (this.widgetTab) {
                    case "stacks":
                    case "clock":
                    case "weather": {
                        Workspace workspace = this.launcher3.workspace;
                        if (workspace != null) {
                            // For the stacks, clock and weather tabs, every widget of that group
                            // already on the workspace is deleted from the database and removed
                            // from its cell layout, so each group keeps only the newly added one.
                            ArrayList widgetViews = workspace.getKKWidgetViews(this.widgetTab);
                            if (ActivityUtil.isNotEmpty(widgetViews)) {
                                for (Object widgetView_ : widgetViews) {
                                    View widgetView = (LauncherKKWidgetHostView) widgetView_;
                                    ItemInfo2 itemInfo = (ItemInfo2) widgetView.getTag();
                                    LauncherModel.deleteItemFromDatabase(this.getContext(), itemInfo);
                                    ((CellLayout) widgetView.getParent()).removeViewInLayout(widgetView);
                                }
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }

                // Any exception in placement is caught and dropped, and the press animation below
                // still runs.
                try {
                    ItemTag widgetInfo = (ItemTag) tag;
                    AppWidgetItem addInfo = widgetInfo.widgetItem;
                    int widgetId = addInfo.appWidgetId;
                    // -1000 opens the launcher's widgets view; 8091 takes the free-style path, and
                    // 8090, 8093 and 8102 take the clock path.
                    if (widgetId == -1000) {
                        this.launcher3.showWidgetsView(true);
                    } else if (widgetId != 8091) {
                        if (widgetId != 8090 && widgetId != 8093 && widgetId != 8102) {
                            boolean success = this.placeWidgetOnScreen(addInfo, tag, null);
                            // After a successful placement from the weather tab, the description
                            // is saved as the weather theme and the item's host view, if set, is
                            // refreshed once, then released.
                            if (success && TextUtils.equals(widgetTab, "weather")) {
                                ArrayList widgets = WeatherCache.entries;
                                Context context = this.getContext();
                                WeatherCache.saveWeatherTheme(context, (int) addInfo.id, addInfo.description);

                                View widgetView = addInfo.kkHostView;
                                if (widgetView instanceof WeatherWidgetHostView) {
                                    ((WeatherWidgetHostView) widgetView).reload();
                                    addInfo.kkHostView = null;
                                } else if (widgetView instanceof NiceWeatherWidgetView) {
                                    View niceWeatherView = (NiceWeatherWidgetView) widgetView;
                                    niceWeatherView.post(new TaskRunnable3(niceWeatherView, 24));
                                    addInfo.kkHostView = null;
                                }
                            }
                        } else {
                            // The clock path records the tag, places the widget, saves the
                            // description as clock theme and, if a host view is attached, restarts
                            // its tick and releases it.
                            this.lastClickedWidget = (ItemTag) tag;
                            boolean success = this.placeWidgetOnScreen(addInfo, tag, null);
                            if (success) {
                                ArrayList widgets = WeatherCache.entries;
                                Context context = this.getContext();
                                WeatherCache.saveClockTheme(context, (int) addInfo.id, addInfo.description);

                                View widgetView = addInfo.kkHostView;
                                if (widgetView instanceof ClockView) {
                                    ClockView clockView = (ClockView) widgetView;
                                    // The pending tick is removed before it is posted again, so
                                    // only one tick is queued.
                                    ClockTickRunnable tick = clockView.tickTask;
                                    Handler handler = clockView.handler;
                                    if (handler != null) {
                                        handler.removeCallbacks(tick);
                                        handler.post(tick);
                                    }
                                    addInfo.kkHostView = null;
                                } else if (widgetView instanceof NiceClockWidgetView) {
                                    View niceClockView = (NiceClockWidgetView) widgetView;
                                    niceClockView.post(new TaskRunnable3(niceClockView, 23));
                                    addInfo.kkHostView = null;
                                }
                            }
                        }
                    } else {
                        // Free-style widgets are not placed here. The span is checked on the page
                        // nearest the centre, then FreeStyleSelectStyleActivity is started with a
                        // new widget id.
                        int[] cell = new int[2];
                        ItemTag freeStyleInfo = (ItemTag) tag;
                        this.lastClickedWidget = freeStyleInfo;
                        int spanX = cell[0] = freeStyleInfo.spanX;
                        int spanY = cell[1] = freeStyleInfo.spanY;
                        Workspace workspace = this.launcher3.workspace;
                        int nearestPage = workspace.getPageNearestToCenterOfScreen();
                        long screenId = workspace.getIdForScreen((CellLayout) workspace.getChildAt(nearestPage == -1 ? workspace.getNextPage() : nearestPage));
                        if (screenId >= 0L) {
                            CellLayout layout = this.launcher3.getCellLayout(-100L, screenId);
                            if (layout != null) {
                                // No free span shows the out-of-space toast, sized for the hotseat
                                // when the layout belongs to it.
                                boolean hasSpace = layout.findCellForSpan(spanX, spanY, cell);
                                Launcher launcher = this.launcher3;
                                if (!hasSpace) {
                                    launcher.showOutOfSpaceToast(launcher.isHotseatLayout(layout));
                                } else {
                                    FreeStyleSelectStyleActivity.startForWidget(launcher, (int) LauncherAppState.sWidgetIdGenerator.nextId(), Utilities.defaultFreeStyle);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            // Handle press effect
            float press_axisX = getResources().getDimensionPixelSize(R.dimen.dragViewOffsetY);
            // The press effect moves the preview down by the drag offset over 125 ms, then back to
            // 0 over 100 ms, with acceleration.
            ImageView previewView = v.findViewById(R.id.widget_preview);
            AnimatorSet pressAnim = AnimUtil.createAnimatorSet();
            ValueAnimator firstAnim = AnimUtil.ofFloat(previewView, "translationY", press_axisX);
            firstAnim.setDuration(125);
            ValueAnimator secondAnim = AnimUtil.ofFloat(previewView, "translationY", 0f);
            secondAnim.setDuration(100);
            pressAnim.play(firstAnim).before(secondAnim);
            pressAnim.setInterpolator(new AccelerateInterpolator());
            pressAnim.start();
        }
    }

    /**
     * Unlocks the previous icon's alpha and posts its reset before the new icon is stored; null
     * clears the selection.
     */
    @Override
    public final void setSelectedIcon(PagedViewIcon selectedIcon) {
        PagedViewIcon previousIcon = this.selectedIcon;
        if (previousIcon != null) {
            previousIcon.alphaLocked = false;
            previousIcon.post(new ActionRunnable5(previousIcon, 23));
        }
        this.selectedIcon = selectedIcon;
    }

    public int getPageContentWidth() {
        return this.pageContentWidth;
    }

    /**
     * Builds the accessibility page text from the incoming page, or the current page when none is
     * incoming. For example, page 1 of 3 app pages is formatted as 2 and 3.
     */
    @Override
    public String getCurrentPageDescription() {
        int page = this.nextPage != -1 ? this.nextPage : this.currentPage;
        String format;
        int num;
        if (this.contentType == ViewKind.APP) {
            num = this.totalAppPages;
            format = getContext().getString(R.string.apps_customize_apps_scroll_format);
        } else if (this.contentType == ViewKind.WIDGET) {
            num = totalWidgetPages;
            format = getContext().getString(R.string.apps_customize_widgets_scroll_format);
        } else {
            // The panel content types report 0 pages with the default format.
            num = 0;
            format = getContext().getString(R.string.default_scroll_format);
        }

        return String.format(format, page + 1, num);
    }

    public String getWidgetTab() {
        return this.widgetTab;
    }

    public void setFlipWidgetSelect(FlipWidgetSelectListener flipWidgetSelect) {
        this.flipWidgetSelect = flipWidgetSelect;
    }

    /**
     * A cancelled press clears any pending widget configuration, but not while a widget drag is
     * running.
     */
    @Override
    public final void cancelPress() {
        // Prevent conflict with widget config
        if (!this.isDraggingWidget) {
            this.clearWidgetDrag(false);
        }
    }

    public void setTabHost(EditModeTabHost tabHost) {
        this.tabHost = tabHost;
    }

    /**
     * Replaces the app entries and puts the built-in entries in front, then recomputes page counts
     * and either requests the first data-ready measure or rebuilds the pages.
     */
    public void setApps(ArrayList<AppInfo> list) {
        // A null list changes nothing, not even the built-in entries.
        if (list == null) return;

        // Entries are copied into the existing list, so later changes to the caller's list are not
        // seen here.
        if (this.appItems != null) {
            this.appItems.clear();
            this.appItems.addAll(list);
        } else {
            this.appItems = new ArrayList<>(list);
        }

        // Each entry goes to index 0, so the final order is the reverse of these calls: actions
        // 256, 257, 258, 259, 261, 263, 264, 262, 272, 273, then the apps.
        this.appItems.add(0, this.createShortcutItem(R.string.ic_add_icons, R.drawable.ic_add_icons, 273, "jump_add_icons"));
        this.appItems.add(0, this.createShortcutItem(R.string.ic_emoji, R.drawable.ic_emoji, 272, "emoji_share"));
        this.appItems.add(0, this.createShortcutItem(R.string.app_prime_points, R.drawable.desktop_points, 262, "prime_points"));
        this.appItems.add(0, this.createShortcutItem(R.string.menu_theme, R.drawable.desktop_theme, 264, "kk_theme"));
        this.appItems.add(0, this.createShortcutItem(R.string.kk_setting, R.mipmap.launcher_setting, 263, "kk_setting"));

        boolean isAndroid12 = Utilities.isAndroid12OrLater;

        this.appItems.add(0, this.createShortcutItem(R.string.kk_tool_box_widget_title, R.drawable.desktop_tool_box, 261, "tool_box"));
        this.appItems.add(0, this.createFolderItem(R.string.editmode_mostuse_folder_title, R.drawable.edit_mode_most_use_folder_preview, 259));
        this.appItems.add(0, this.createFolderItem(R.string.editmode_private_folder_title, R.drawable.edit_mode_private_folder_preview, 258));
        this.appItems.add(0, this.createFolderItem(R.string.editmode_super_folder_title, R.drawable.edit_mode_super_folder_preview, 257));
        this.appItems.add(0, this.createFolderItem(R.string.pref_folder_title, R.drawable.edit_mode_folder_preview, 256));
        // Counts are recomputed after the ten built-in entries are in place, so they are included
        // in totalAppPages.
        this.computeLayoutCounts();

        // Before the first data-ready measure, a layout request is enough; afterwards queued loads
        // are cancelled and all page data is invalidated with -1.
        if (!dataReady) {
            this.requestLayout();
        } else {
            this.cancelPendingLoads();
            this.invalidatePageData(-1, false);
        }
    }
}
