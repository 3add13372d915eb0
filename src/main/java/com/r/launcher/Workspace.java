package com.r.launcher;

import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.r.slidingmenu.lib.app.SlidingFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The desktop: one CellLayout page per screen id, in the order of screenIds.
 */
public class Workspace extends PagedView implements unnamed.WidgetEvent {
    public final Launcher launcher;
    public final ArrayList<Long> screenIds = new ArrayList<>();
    public final HashMap<Long, CellLayout> screens = new HashMap<>();
    public final int[] cellCoords = new int[2];
    /** The activity whose sliding menu the desktop's gestures must not fight. */
    public SlidingFragmentActivity slidingActivity;
    /** The system bar insets the pages keep clear of. */
    public final android.graphics.Rect pageInsets = new android.graphics.Rect();

    /** The icon being dragged off a page or the hotseat (Launcher.startDrag). */
    public View dragCell;

    /** A drop target (not a cell) took the dragged item: its icon leaves its cell. */
    @Override
    public void onDropCompleted(View target, unnamed.DragState dragState, boolean isFlingToDelete, boolean success) {
        if (success && target != this && dragCell != null && dragCell.getParent() != null) {
            ((ViewGroup) dragCell.getParent()).removeView(dragCell);
        }
        dragCell = null;
    }

    public Workspace(Launcher launcher, AttributeSet attrs) {
        super(launcher, attrs);
        this.launcher = launcher;
        swipeGestureEnabled = unnamed.LauncherPrefs.getSwipeUpGesture(launcher) != 0 || unnamed.LauncherPrefs.getSwipeDownGesture(launcher) != 0;
        pinchGestureEnabled = unnamed.LauncherPrefs.getPinchInGesture(launcher) != 0 || unnamed.LauncherPrefs.getPinchOutGesture(launcher) != 0;
        pinchDetector.setQuickScaleEnabled(false); // two fingers only, not a double tap and drag
    }

    /**
     * Two fingers drawn together or apart over the pages run the pinch-in or pinch-out gesture. onScale is never
     * taken, so the factor at the end is the whole pinch's.
     */
    private final android.view.ScaleGestureDetector pinchDetector = new android.view.ScaleGestureDetector(getContext(),
            new android.view.ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public void onScaleEnd(android.view.ScaleGestureDetector detector) {
                    boolean in = detector.getScaleFactor() < 1;
                    pinched = true;
                    runGesture(in ? "pref_guesture_pinch_in" : "pref_guesture_pinch_out",
                            in ? unnamed.LauncherPrefs.getPinchInGesture(launcher) : unnamed.LauncherPrefs.getPinchOutGesture(launcher));
                }
            });
    /** A pinch ended while its fingers are still down: as the last lifts, its page move ends. */
    private boolean pinched;

    /** A mostly vertical swipe over the pages (TOUCH_STATE_SCROLLING_Y as the finger lifts) runs the swipe-up or swipe-down gesture. */
    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        if (swipeGestureEnabled && ev.getActionMasked() == android.view.MotionEvent.ACTION_UP && touchState == TOUCH_STATE_SCROLLING_Y) {
            boolean up = ev.getY() < lastTouchY;
            runGesture(up ? "pref_guesture_swipe_up" : "pref_guesture_swipe_down",
                    up ? unnamed.LauncherPrefs.getSwipeUpGesture(launcher) : unnamed.LauncherPrefs.getSwipeDownGesture(launcher));
        }
        if (pinchGestureEnabled) {
            pinchDetector.onTouchEvent(ev);
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if (pinched && ev.getActionMasked() == android.view.MotionEvent.ACTION_UP) {
            pinched = false;
            setCurrentPage(currentPage); // back on the page the pinch began on, at rest
        }
        return handled;
    }

    /**
     * The action chosen in the gesture settings (AppChooserActivity: its id under key, an app under key + "_string",
     * a shortcut's intent URI under key + "_shortcut_intent").
     */
    public void runGesture(String key, int action) {
        String data = unnamed.LauncherPrefs.getGestureOrCountString(launcher, key + "_string");
        unnamed.GestureActions.startActivityLight(0, launcher, action, data, unnamed.LauncherPrefs.getShortcutIntentUri(launcher, key), null);
    }

    /** The page of the screen id, made (at the end) if it doesn't exist yet. */
    public CellLayout addScreen(long screenId) {
        CellLayout page = screens.get(screenId);
        if (page == null) {
            page = new CellLayout(getContext(), launcher.gridColumns, launcher.gridRows);
            page.screenId = screenId;
            page.setOnLongClickListener(launcher);
            screens.put(screenId, page);
            screenIds.add(screenId);
            addView(page);
        }
        return page;
    }

    /** The launcher's default page; with clamp, kept within the pages there are. */
    public int getDefaultPageIndex(boolean clamp) {
        int index = launcher.defaultPageIndex;
        return clamp ? Math.max(0, Math.min(index, getChildCount() - 1)) : index;
    }

    public CellLayout insertNewWorkspaceScreen(long screenId) {
        return addScreen(screenId);
    }

    public CellLayout getScreenWithId(long screenId) {
        return screens.get(screenId);
    }

    public long getIdForScreen(CellLayout layout) {
        return layout.screenId;
    }

    public int getPageIndexForScreenId(long screenId) {
        return screenIds.indexOf(screenId);
    }

    public long getScreenIdForPage(int index) {
        return index >= 0 && index < screenIds.size() ? screenIds.get(index) : -1;
    }

    public CellLayout getCurrentDropLayout() {
        return (CellLayout) getPageAt(getNextPage());
    }

    @Override
    protected void onPageChanged() {
        launcher.onPageChanged(currentPage);
    }

    // ---- Members the apps drawer reads ----
    /** NORMAL; SMALL while the drawer is open over the workspace. */
    public unnamed.LauncherState state = unnamed.LauncherState.NORMAL;
    /** Set while the workspace changes between its states; taps on drawer icons wait. */
    public boolean isSwitchingState;
    /** Set while a flip widget's chooser is open; the drawer starts no drag meanwhile. */
    public boolean flipWidgetSelect;
    /** How far the running state change has gone: 0 at its start, 1 once it has ended. */
    public float transitionProgress = 1f;
    /** Per page, the background alpha at the start and at the end of a state change. */
    public float[] startBackgroundAlphas = new float[0];
    public float[] targetBackgroundAlphas = new float[0];

    /** Pages draw into hardware layers while the state changes or a page moves (or when forced). */
    public void updateChildrenLayersEnabled(boolean force) {
        boolean enable = force || isSwitchingState || pageMoving;
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View page = getChildAt(i);
            int type = enable ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE;
            if (page.getLayerType() != type) {
                page.setLayerType(type, null);
            }
        }
    }

    /** Before the change into SPRING_LOADED: the pages show their backgrounds as drop targets and draw into layers. */
    public void prepareSpringLoaded() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CellLayout) {
                ((CellLayout) getChildAt(i)).setBackgroundAlpha(1f);
            }
        }
        updateChildrenLayersEnabled(true);
    }

    // ---- Edit mode (EditModePagedView): member it calls ----
    /** The page whose centre is nearest the centre of the visible area; -1 without pages. */
    public int getPageNearestToCenterOfScreen() {
        int screenCenter = getScrollX() + getWidth() / 2;
        int nearest = -1;
        int nearestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getPageCount(); i++) {
            android.view.View page = getPageAt(i);
            int distance = Math.abs(page.getLeft() + page.getWidth() / 2 - screenCenter);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = i;
            }
        }
        return nearest;
    }

    // ---- The drawer's pull-up transition (AllAppsTransitionController): members it calls ----
    /** Moves the whole workspace up or down by translationY and fades it to alpha. */
    public void setTranslationAndAlpha(float translationY, float alpha) {
        setTranslationY(translationY);
        setAlpha(alpha);
    }

    /** Moves and fades the pages' content only; the workspace itself keeps its place. */
    public void setContentTranslationAndAlpha(float translationY, float alpha) {
        for (int i = 0; i < getPageCount(); i++) {
            android.view.View page = getPageAt(i);
            page.setTranslationY(translationY);
            page.setAlpha(alpha);
        }
    }

    // ---- Members the launcher widgets read ----
    /** Widgets told of each page the workspace lands on (FlipWidgetView adds itself when attached). */
    public final ArrayList<unnamed.LauncherStateListener> launcherStateListeners = new ArrayList<>();

    @Override
    public void onPageChanged(int page) {
        super.onPageChanged(page);
        for (unnamed.LauncherStateListener listener : new ArrayList<>(launcherStateListeners)) {
            listener.onPageScrolled(page);
        }
    }

    // --- gesture settings (AppChooserActivity): whether a gesture of each family has an action ---
    public static boolean swipeGestureEnabled;
    public static boolean pinchGestureEnabled;
    public static boolean desktopDoubleTapEnabled;
    public static boolean twoFingersVerticalEnabled;
    public static boolean twoFingersRotateEnabled;

    // ---- Knot callers (EditModePagedView, FolderIconMoveTask, TaskLambda, AppsCustomizePagedView) ----

    /**
     * Puts child into the cells (x, y, spanX, spanY) of the screen (or, for the hotseat container,
     * of the hotseat, where the screen id is the cell). insert puts it first among the page's
     * children; computeXYFromRank takes the hotseat cell from the screen id.
     */
    public void addInScreen(View child, long container, long screenId, int x, int y, int spanX, int spanY,
                            boolean insert, boolean computeXYFromRank) {
        CellLayout layout;
        if (container == unnamed.ItemInfo2.CONTAINER_HOTSEAT) {
            layout = launcher.hotseat;
            if (computeXYFromRank) {
                x = (int) screenId;
                y = 0;
            }
        } else {
            layout = addScreen(screenId);
        }
        int childId = child.getTag() instanceof unnamed.ItemInfo2 ? (int) ((unnamed.ItemInfo2) child.getTag()).id : View.NO_ID;
        layout.addViewToCellLayout(child, insert ? 0 : -1, childId, new CellLayout.LayoutParams(x, y, spanX, spanY), true);
    }

    /** The outline drawn under the cell a dragged item would land in; set when a drag starts. */
    public android.graphics.Bitmap dragOutline;

    /** A picture of v, drawn on canvas into a new bitmap of v's size: the outline of the dragged item. */
    public android.graphics.Bitmap createDragOutline(View v, android.graphics.Canvas canvas) {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()),
                android.graphics.Bitmap.Config.ARGB_8888);
        canvas.setBitmap(b);
        v.draw(canvas);
        canvas.setBitmap(null);
        return b;
    }

    /**
     * The size in pixels (width, height) that an item of spanX by spanY cells takes on the current
     * page (the hotseat's cells while there is no page). The pages are not shrunk while spring-loaded
     * here, so springLoaded changes nothing.
     */
    public int[] estimateItemSize(int spanX, int spanY, boolean springLoaded) {
        CellLayout layout = getPageCount() > 0 ? getCurrentDropLayout() : launcher.hotseat;
        return new int[]{spanX * layout.cellWidth, spanY * layout.cellHeight};
    }

    // ---- Knot callers (FolderIconMoveTask, ActionRunnable4): screen tasks and the drag's edge scroll ----

    /** Runs r on the UI thread after the pending layout of the page of screenId (of the workspace when there is none). */
    public void runOnScreen(long screenId, Runnable r) {
        CellLayout page = getScreenWithId(screenId);
        (page != null ? page : this).post(r);
    }

    /** Set while a dragged item is held over the edge area that turns the page. */
    public boolean inScrollArea;

    /** Turns to the page on the left, if there is one. */
    public void scrollLeft() {
        if (getNextPage() > 0) {
            snapToPage(getNextPage() - 1);
        }
    }

    /** Turns to the page on the right, if there is one. */
    public void scrollRight() {
        if (getNextPage() < getPageCount() - 1) {
            snapToPage(getNextPage() + 1);
        }
    }

    /** No finger scrolls the pages, no page moves and the workspace is not changing state (Hotseat asks before it reads a swipe). */
    public boolean isIdle() {
        return touchState == TOUCH_STATE_REST && !pageMoving && !isSwitchingState;
    }

    // ---- Drawer (AppsCustomizePagedView, EditModePagedView): dragging an app icon out ----
    /** Starts the drag of child's item out of source: the drag controller is dragging, and each drag listener hears of the start. */
    public void beginDragShared(View child, unnamed.WidgetEvent source) {
        unnamed.OverlayController dragController = launcher.dragController;
        dragController.dragging = true;
        for (unnamed.WidgetCallback listener : new ArrayList<>(dragController.widgetCallbacks)) {
            listener.onDragEnter(source, child.getTag());
        }
        if (source != this) {
            // a drag out of the drawer follows the finger on the drag layer too
            launcher.startDrag(child, source);
        }
    }

    // --- used by LibraryController: the app library's pull fades the pages and the hotseat ---
    /** Fades the pages with the library's progress (1 closed, 0 open); the library sends direction 0 only. */
    public void updateLibraryTransition(int direction, float progress) {
        setAlpha(progress);
    }

    /** Fades the launcher's hotseat the same way as updateLibraryTransition. */
    public void updateHotseatTransition(int direction, float progress) {
        launcher.hotseat.setAlpha(progress);
    }

    // --- used by EditModePagedView: the page that holds a view, and the kk widgets of one group ---
    /** The page or the hotseat whose grid holds v; null when none does. */
    public CellLayout getParentCellLayoutForView(View v) {
        for (CellLayout layout : screens.values()) {
            if (layout.getShortcutsAndWidgets().indexOfChild(v) > -1) {
                return layout;
            }
        }
        CellLayout hotseat = launcher.hotseat;
        if (hotseat != null && hotseat.getShortcutsAndWidgets().indexOfChild(v) > -1) {
            return hotseat;
        }
        return null;
    }

    /** The kk widget views on the pages that handle the widget id (for example "clock"). */
    public ArrayList<LauncherKKWidgetHostView> getKKWidgetViews(String widgetId) {
        ArrayList<LauncherKKWidgetHostView> result = new ArrayList<>();
        for (CellLayout layout : screens.values()) {
            ViewGroup children = layout.getShortcutsAndWidgets();
            for (int i = 0; i < children.getChildCount(); i++) {
                View child = children.getChildAt(i);
                if (child instanceof LauncherKKWidgetHostView
                        && ((LauncherKKWidgetHostView) child).shouldHandleWidget(widgetId)) {
                    result.add((LauncherKKWidgetHostView) child);
                }
            }
        }
        return result;
    }

    // --- the edit mode's layout grid (ClickDispatcher4 kind 5, ModeAdapter's {columns, rows}) ---

    /** Stores the desktop grid as the settings' grid-size dialog does and resizes every page to it. */
    public void applyLayoutMode(int columns, int rows) {
        launcher.gridColumns = columns;
        launcher.gridRows = rows;
        android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putInt("pref_desktop_grid_row_size", rows).putInt("pref_desktop_grid_cloumn_size", columns).commit();
        for (CellLayout page : screens.values()) {
            page.setGridSize(columns, rows);
        }
    }

    // ---- EditModeClickListener: the desktop grid edit ----
    /** Per screen id, the views moved while the grid is edited; leaving the edit saves or drops them. */
    public final android.util.LongSparseArray<ArrayList<View>> screenViews = new android.util.LongSparseArray<>();

    /**
     * Before the settings open from the grid edit: the moved views go back to the cells their infos
     * still hold (the edit is not saved) and screenViews is emptied.
     */
    public void prepareForEditMode() {
        for (int i = 0; i < screenViews.size(); i++) {
            for (View child : screenViews.valueAt(i)) {
                if (child.getTag() instanceof unnamed.ItemInfo2 && child.getLayoutParams() instanceof CellLayout.LayoutParams) {
                    CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
                    lp.cellX = ((unnamed.ItemInfo2) child.getTag()).cellX;
                    lp.cellY = ((unnamed.ItemInfo2) child.getTag()).cellY;
                    child.requestLayout();
                }
            }
        }
        screenViews.clear();
    }

    /** Snaps to page, or with -1 to the page the workspace is on or moving to; immediate skips the animation. */
    public void snapToPage(int page, boolean immediate) {
        scrollToPage(page < 0 ? getNextPage() : page, animDuration, immediate);
    }

    /** Lays the pages out again after the edit style changed. */
    public void refreshLayout() {
        for (int i = 0; i < getPageCount(); i++) {
            getPageAt(i).requestLayout();
        }
        requestLayout();
        invalidate();
    }

    // --- AnimatorDispatchListener kind 16 (cleared when a workspace state transition ends) ---
    public static boolean stateTransitioning;

    // ---- DialogClickListener2 kind 10: the persistent search bar setting ----
    /** Whether the search bar is shown above the pages; the pages are laid out again when it changes. */
    public boolean showSearchBar;

    public void setIsShowSearchBar(boolean show) {
        if (showSearchBar != show) {
            showSearchBar = show;
            requestLayout();
        }
    }

    // --- AnimatorDispatchListener kinds 4 and 16 ---
    /** The scale the pages are drawn at during a state animation; 1 when none runs. */
    public float childrenScale = 1f;

    public float getChildrenScale() {
        return childrenScale;
    }

    /** A state transition has ended: the transition counts as complete. */
    public void onStateTransitionEnd() {
        transitionProgress = 1f;
    }

    // --- folders (C): LibraryController.finishPullRight ---
    /** An overlay that is to take the screen once the library has closed; while set, the workspace stays as it is. Null when none. */
    public Object pendingOverlay;
}
