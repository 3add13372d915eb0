/*
 * Hosts the dock as a paged view whose pages are cell layouts, each tagged with a screen id of
 * 1000 plus 100 times its screen number. setScreenNum builds the pages, and getCurLayout maps the
 * current page back to a layout through the same odd-screens-first order. Touches pass through
 * onInterceptTouchEvent, which records start points and may show a scroll tip, then into
 * detectScrollIntent for paging. In touch state 5 they go to the fling detector, whose OnFling
 * opens a folder, shows the apps view or runs launchDockApp. setInsets and updateBackground keep
 * padding and the dock background in line with system insets and preferences.
 */
package com.r.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.r.launcher.cool.R;
import com.r.launcher.gesture.FlingGesture;
import com.r.slidingmenu.BaseActivity;
import com.r.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;

import unnamed.ActionRunnable;
import unnamed.Cell;
import unnamed.DefaultKeyListener;
import unnamed.DeviceProfile2;
import unnamed.DockBackgroundDrawable;
import unnamed.GestureActions;
import unnamed.HotseatCallbacks;
import unnamed.ItemInfo2;
import unnamed.LauncherAppState;
import unnamed.LauncherViews;
import unnamed.CellLayoutParams;
import unnamed.LauncherPrefs;
import unnamed.Utilities;
import unnamed.ViewUtils;

public class Hotseat extends PagedView2 implements FlingGesture.FlingListener, HotseatCallbacks {
    /**
     * Static and written by every constructor, so all instances share the latest value.
     */
    public static boolean transposeLayout;
    public static boolean landscape;
    public final FlingGesture flingGesture;
    public DockBackgroundDrawable dockBackground;
    /**
     * Insets applied by the previous setInsets call; only the difference from these is added to
     * margins and padding.
     */
    public Rect insets = new Rect();
    public int bottomInset = 0;
    /**
     * Down position and time, used only to decide on the horizontal-scroll tip when the finger
     * lifts.
     */
    public float pressX;
    public float pressY;
    public long pressTime;
    /**
     * Set by setup; touch handling dereferences it without a null check, so setup must run before
     * touches arrive.
     */
    public LauncherViews launcherContainer;
    /**
     * Cached by toVisualIndex and transposeIndex as the layout of the current page.
     */
    public CellLayout curLayout;

    /**
     * Down position used by detectScrollIntent to measure the drag angle.
     */
    public float touchStartY;
    public float touchStartX;

    @Override
    public final void OnFling(int direction) {
        // Flings are handled only while touchState is 5, the same state in which onTouchEvent
        // forwards events to the detector.
        if (this.touchState == 5) {
            try {
                CellLayout layout = this.getLayout();
                if (layout != null && layout.getTag() != null && layout.getTag().view != null) {
                    Cell cell = layout.getTag();
                    View view = cell.view;
                    // A closed folder opens into the drag layer instead of running a dock gesture,
                    // but only when the folder-cover flag is set.
                    if (view instanceof FolderIcon && Launcher.hasFolderCoverKey && !((FolderIcon) view).folder.isOpen) {
                        if (this.launcherContainer instanceof Launcher) {
                            ((FolderIcon) view).folder.open(((Launcher) this.launcherContainer).dragLayer);
                            return;
                        }
                    } else {
                        if (this.launcherContainer instanceof Launcher) {
                            Launcher launcher = (Launcher) this.launcherContainer;
                            this.getContext();
                            long itemId = -1L;
                            try {
                                // Stays -1 when the tag is missing or is not an ItemInfo2, because
                                // the resulting exception is swallowed, and then nothing is
                                // launched.
                                itemId = ((ItemInfo2) cell.view.getTag()).id;
                            } catch (Exception ignored) {
                            }

                            if (itemId != -1L) {
                                launchDockApp(direction, cell, launcher, itemId, null);
                                return;
                            }
                        }
                    }
                } else if (direction == 3) {
                    if (this.launcherContainer != null && this.launcherContainer instanceof Launcher) {
                        ((Launcher) this.launcherContainer).showAppsView(true, true);
                    }
                }
            } catch (Exception e) {
            }
        }

    }

    public static boolean isTransposed() {
        return landscape && transposeLayout;
    }

    public  Hotseat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public  Hotseat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.transposeLayout = this.getResources().getBoolean(R.bool.hotseat_transpose_layout_with_orientation);
        Configuration config = this.getResources().getConfiguration();
        landscape = config.orientation == 2;
        this.vertical = this.transposeLayout && landscape;
        this.setWillNotDraw(false);
        this.childVisibilityCulling = false;
        this.customLayoutEnabled = true;
        this.flingGesture = new FlingGesture();
        this.flingGesture.setListener(this);
        if (LauncherPrefs.isDockBackgroundEnabled(getContext())) {
            updateBackground();
        }

    }

    /**
     * Looks up a per-item gesture mapping for this item id and direction and runs the mapped
     * action. If no mapping applies and the dock is not transposed, it falls back to the item's
     * own click, or to the apps view for screen -101. When transposed with no mapping, nothing
     * happens.
     */
    public static void launchDockApp(int direction, Cell cell, Launcher launcher, long id, Bundle opt) {
        int[] pos = LauncherPrefs.defaultGridSpans;
        SharedPreferences prefDock = PreferenceManager.getDefaultSharedPreferences(launcher);
        Animation animation = null;
        String dockActions = prefDock.getString("pref_dock_app_up_and_down", null);
        // The stored string must hold a multiple of five fields, otherwise reading the last group
        // runs past the array.
        String[] data = dockActions == null ? null : dockActions.split("::");
        if (data != null) {
            // Each entry takes five values: item id, direction, action type and two action arguments.
            for (int i = 0; i < data.length; i += 5) {
                // Example: the entry "12::3::2::x::y" matches item 12 flung in direction 3 and
                // starts action type 2 with arguments x and y.
                if (data[i].equals("" + id) && data[i + 1].equals("" + direction)) {
                    // Action type "0" counts as no mapping, so the loop continues and may reach
                    // the default click behavior.
                    if (!data[i + 2].equals("0")) {
                        if (cell != null) {
                            if (direction == 3) {
                                animation = AnimationUtils.loadAnimation(launcher, R.anim.guestures_dock_up);
                            } else if (direction == 4) {
                                animation = AnimationUtils.loadAnimation(launcher, R.anim.guestures_dock_down);
                            }
                            if (animation != null) {
                                View view = cell.view;
                                if (view != null) {
                                    ActionRunnable actionRunnable = new ActionRunnable(cell, 20);
                                    view.startAnimation(animation);
                                    launcher.getWindow().getDecorView().getHandler().removeCallbacks(actionRunnable);
                                    // The action runnable is posted 130 ms later so the dock
                                    // animation can start first.
                                    launcher.getWindow().getDecorView().getHandler().postDelayed(actionRunnable, 130L);
                                }
                            }
                        }

                        GestureActions.startActivityLight(9, launcher, GestureActions.parseActionType(data[i + 2]), data[i + 3], data[i + 4], opt);
                        return;
                    }
                }
            }
        }
        if (!isTransposed()) {
            if (cell != null && cell.screenId == -101L) {
                launcher.showAppsView(true, true);
                return;
            }

            if (cell != null) {
                View view = cell.view;
                if (view != null) {
                    view.performClick();
                }
            }
        }
    }

    @Override
    public final void detectScrollIntent(MotionEvent event) {
        BitmapDrawable defaultIcon = Launcher.sDefaultIcon;
        // Scroll intent is only checked while the workspace is absent or idle, so dock paging
        // cannot start during a workspace transition.
        if (this.launcherContainer.getWorkspace() == null || this.launcherContainer.getWorkspace().isIdle()) {
            float deltaX = event.getX() - this.touchStartX;
            float deltaY = event.getY() - this.touchStartY;
            float absDeltaX = Math.abs(deltaX);
            float absDeltaY = Math.abs(deltaY);
            // A purely horizontal move (zero vertical delta) is skipped, which also avoids
            // dividing by zero in the atan below.
            if (Float.compare(absDeltaY, 0.0F) != 0) {
                // Angle of the drag from vertical: 0 for straight up or down, approaching pi/2 for
                // sideways.
                float theta = (float) Math.atan(absDeltaX / absDeltaY);
                // Any movement past the touch slop in either axis cancels a pending long press on
                // the current page.
                if ((absDeltaX > super.touchSlop || absDeltaY > super.touchSlop) && super.allowLongPress) {
                    super.allowLongPress = false;
                    View currentChild = this.getChildAt(super.currentPage);
                    if (currentChild != null) {
                        currentChild.cancelLongPress();
                    }
                }

                // Drags more than 60 degrees from vertical are ignored; 30 degrees or less pass
                // with full sensitivity.
                if (!(theta > 1.0471976F)) {
                    if (theta > 0.5235988F) {
                        byte power = 4;
                        // Example: at 45 degrees, extraAngle is 15 degrees, extraRatio 0.5 and
                        // scaledRatio about 0.707, which is passed to scaleOffset with power 4.
                        float extraAngle = theta - 0.5235988F;
                        float extraRatio = extraAngle / 0.5235988F;
                        float scaledRatio = (float) Math.sqrt(extraRatio);
                        this.detectScrollIntentScaled(event, ViewUtils.scaleOffset(scaledRatio, (float) power, 1.0F, 1.0F));
                        return;
                    }

                    this.detectScrollIntentScaled(event, 1.0F);
                }
            }
        }

    }

    public int getBackgroundDrawableColor() {
        return 0;
    }

    /**
     * Pages are ordered by the same rule used in setScreenNum. Each odd screen is inserted at the
     * front and each even screen at its own index. With 4 children the list becomes [3,1,0,2], so
     * page 0 maps to screen 3. The current page must be below the child count or the list lookup
     * throws.
     */
    public CellLayout getCurLayout() {
        final int curpage = this.getCurrentPage();
        int childCount = this.getChildCount();
        ArrayList<Integer> laysers = new ArrayList<>();

        // Odd screens are placed in front, matching the order used when the pages are added.
        for (int i = 0; i < childCount; i++) {
            int idx = (i % 2 == 1) ? 0 : i;
            laysers.add(idx, i);
        }
        int finalIndex = laysers.get(curpage);


        return findLayoutByScreen(finalIndex);
    }

    public CellLayout getLayout() {
        return this.getCurLayout();
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public final void onPageBeginMoving() {
        // Long presses are blocked while a page is scrolling and allowed again in onPageEndMoving.
        this.setAllowLongPress(false);
        this.setLongClickable(false);
    }

    @Override
    public final void onPageEndMoving() {
        this.setAllowLongPress(true);
        this.setLongClickable(true);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x;
        float y;
        long elapsed;
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP.
        if (action == 0) {
            this.pressX = event.getX();
            this.pressY = event.getY();
            this.pressTime = System.currentTimeMillis();
        } else if (action == 1) {
            x = event.getX();
            y = event.getY();
            elapsed = System.currentTimeMillis() - this.pressTime;
            // The tip appears only with at most one page, after a release within 1500 ms. The
            // horizontal travel must be more than twice the vertical and beyond touch slop: dx 40,
            // dy 10 and slop 24 qualify.
            if (elapsed < 1500L && this.getChildCount() <= 1) {
                Context context = this.getContext();
                ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
                int touchSlop = viewConfiguration.getScaledTouchSlop();
                if (Math.abs(x - this.pressX) > Math.abs(y - this.pressY) * 2.0F && Math.abs(x - this.pressX) > touchSlop) {
                    context = this.getContext();
                    Toast.makeText(context, R.string.hotseat_horizontal_scroll_tip, Toast.LENGTH_SHORT).show();
                }
            }

            // Reset so a later UP without a recorded DOWN measures from zero.
            this.pressX = 0.0F;
            this.pressY = 0.0F;
            this.pressTime = 0L;
        }

        BitmapDrawable defaultIcon = Launcher.sDefaultIcon;
        action = event.getAction() & 255;
        switch (action) {
            case 0:
                this.touchStartX = event.getX();
                this.touchStartY = event.getY();
            // Every action, including DOWN after recording its start point, still reaches the
            // paged view's own interception.
            default:
                return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // In state 5 the event is consumed here, going to the fling detector instead of to paging.
        // The sliding menu is re-enabled when the sidebar is on.
        if (this.touchState == 5) {
            if (BaseActivity.sideBarEnabled && this.launcherContainer instanceof Launcher) {
                Launcher launcher = (Launcher) this.launcherContainer;
                SlidingMenu slidingMenu = (SlidingMenu) launcher.slidingHelper.slidingMenu;
                slidingMenu.setSlidingEnabled(true);
            }

            this.flingGesture.ForwardTouchEvent(event);
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public final void setPageChildVisible(int page, boolean immediate) {
        // Empties the page's cell layout without requesting a layout pass; the flag is not
        // consulted.
        CellLayout layout = (CellLayout) this.getChildAt(page);
        if (layout != null) {
            layout.removeAllViewsInLayout();
        }
    }

    public void setBackgroundTransparent(boolean transparent) {
    }

    @Override
    public void setInsets(Rect newInsets) {
        // Margins and padding grow by the change from the previous insets, so repeating a call
        // with the same insets has no effect.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
        layoutParams.topMargin += newInsets.top - this.insets.top;
        layoutParams.leftMargin += newInsets.left - this.insets.left;
        layoutParams.rightMargin += newInsets.right - this.insets.right;
        LauncherAppState state = LauncherAppState.getInstance(this.getContext());
        boolean hotseatOnSide = state != null ? ((DeviceProfile2) state.profileHolder.profile).isHotseatOnSide() : false;
        boolean hasPermanentMenuKey = ViewConfiguration.get(this.getContext()).hasPermanentMenuKey();
        String BRAND = Build.BRAND;
        // Bottom or side growth is applied only on devices without a permanent menu key and not of
        // the one excluded brand.
        if (!hasPermanentMenuKey && !"Meizu".equals(BRAND)) {
            this.bottomInset = Utilities.getNavigationBarHeight(this.getContext().getResources());
            // Example: the bottom inset goes from 0 to 48, so bottom padding and height each grow
            // by 48.
            if (!hotseatOnSide) {
                this.setPadding(this.getPaddingLeft(), this.getPaddingTop(), this.getPaddingRight(), this.getPaddingBottom() + (newInsets.bottom - this.insets.bottom));
                layoutParams.height += newInsets.bottom - this.insets.bottom;
            } else {
                this.setPadding(this.getPaddingLeft(), this.getPaddingTop(), this.getPaddingRight() + (newInsets.right - this.insets.right), this.getPaddingBottom());
                layoutParams.width += newInsets.right - this.insets.right;
                // Undoes the right-margin change made above, so a side hotseat absorbs the inset
                // in width and padding while its margin stays put.
                layoutParams.rightMargin -= newInsets.right - this.insets.right;
            }

            this.bottomInset = newInsets.bottom;
            if (this.dockBackground != null) {
                this.dockBackground.bottomInset = this.bottomInset;
                this.dockBackground.invalidateSelf();
            }
        }

        // Stored so the next call computes deltas against these values.
        this.insets = newInsets;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        // The listener goes to the current page's layout, not to this view, so at least one page
        // must exist.
        CellLayout layout = this.getCurLayout();
        layout.setOnLongClickListener(listener);
    }

    /**
     * Rebuilds all pages. Vertical mode uses one column of icons and horizontal mode one row, with
     * the icon count read per screen id.
     */
    public void setScreenNum(int screenCount) {
        this.removeAllViews();
        CellLayoutParams layoutParams = new CellLayoutParams(CellLayoutParams.MATCH_PARENT, CellLayoutParams.MATCH_PARENT);
        DeviceProfile2 profile = (DeviceProfile2) LauncherAppState.getInstance(this.getContext()).profileHolder.profile;
        int halfColumnGap = profile.halfColumnGap;
        int edgeMargin = profile.edgeMargin;
        if (screenCount > 0) {
            for (int screen = 0; screen < screenCount; ++screen) {
                Context context = this.getContext();
                HotseatCellLayout layout = new HotseatCellLayout(context, null, 0, 0);
                HotseatCellLayout.landscape = context.getResources().getConfiguration().orientation == 2;
                boolean transposeLayout = context.getResources().getBoolean(R.bool.hotseat_transpose_layout_with_orientation);
                layout.transposed = (HotseatCellLayout.landscape && transposeLayout);
                // Same odd-screens-first order that getCurLayout reverses; for even screens the
                // index equals the current child count, so it is always a valid insert position.
                int index = screen % 2 == 1 ? 0 : screen;
                layout.setIsHotseat(true);
                if (this.vertical) {
                    float padding = (float) (edgeMargin * 2) * profile.scaleForMode;
                    layout.setPadding(0, (int) (profile.topInset + padding), 0, (int) padding);
                } else if (!Utilities.enableHardwareIcon) {
                    int padding = (int) ((float) (edgeMargin * 2) * profile.scaleForMode);
                    layout.setPadding(padding, 0, padding, 0);
                } else {
                    layout.setPadding(profile.getWorkspacePadding(1).left, 0, profile.getWorkspacePadding(1).right, 0);
                }

                // Screen ids are encoded as 1000 + 100 * screen index.
                layout.screenId = screen * 100 + 1000;

                int countX;
                int countY;
                if (this.vertical) {
                    countY = LauncherPrefs.getDockIconCountFor(this.getContext(), layout.screenId);
                    countX = 1;
                } else {
                    countX = LauncherPrefs.getDockIconCountFor(this.getContext(), layout.screenId);
                    countY = 1;
                }
                layout.setGridSize(countX, countY);

                this.addView(layout, index, layoutParams);
            }

            this.requestLayout();
        }

        // Keeps the current page within range after pages are removed by snapping to the last one.
        if (this.currentPage >= screenCount) {
            this.currentPage = screenCount - 1;
            this.snapToPage(this.currentPage);
        }

    }

    public void setup(LauncherViews activity) {
        this.launcherContainer = activity;
        this.setOnKeyListener(new DefaultKeyListener(2));
    }

    public final CellLayout findLayoutByScreen(int screen) {
        int N = this.getChildCount();
        CellLayout cellLayout;
        long numberScreen;
        for (int i = 0; i < N; i++) {
            cellLayout = (CellLayout) this.getChildAt(i);
            // Reverses the id encoding: (1300 - 1000) / 100 = 3.
            numberScreen = (cellLayout.screenId - 1000L) / 100L;
            if (numberScreen == screen) {
                return cellLayout;
            }

        }

        return null;
    }

    public final int toVisualIndex(int x, int y) {
        CellLayout layout = this.getCurLayout();
        this.curLayout = layout;
        if (isTransposed()) {
            // When transposed, a row y in a 5-row column becomes visual index 5 - y - 1, so y 0
            // maps to 4.
            x = this.curLayout.getCountY() - y - 1;
        }

        return x;
    }

    public final int transposeIndex(int index) {
        int next;
        if (index >= 1000) {
            // Large indices keep only their last digit: 1234 becomes 234, then 34, then 4.
            index = index % 1000 % 100 % 10;
        }

        this.curLayout = this.getCurLayout();
        // Transposed, index 1 in a layout with 5 rows gives 5 - 2 = 3; otherwise the result is
        // always 0.
        if (isTransposed()) {
            int countY = this.curLayout.getCountY();
            next = index + 1;
            index = countY - next;
        } else {
            index = 0;
        }

        return index;
    }

    public final void updateBackground() {
        // Requires the context to be a Launcher as well as the preference, otherwise the
        // background is cleared.
        if (LauncherPrefs.isDockBackgroundEnabled(this.getContext()) && getContext() instanceof Launcher) {
            Context context = this.getContext();
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            int shape = sharedPreferences.getInt("pref_dock_background_shape", context.getResources().getInteger(R.integer.dock_bg_shape));
            int color = LauncherPrefs.getDockBackgroundColor(this.getContext());
            int alpha = PreferenceManager.getDefaultSharedPreferences(this.getContext()).getInt("pref_dock_background_alpha", 80);
            boolean enableFs = PreferenceManager.getDefaultSharedPreferences(this.getContext()).getBoolean("pref_dock_navigation_bar_enable", false);
            // The alpha preference is a transparency percentage: the default 80 gives (100 - 80) /
            // 100 * 255 = 51 as the opacity value.
            this.dockBackground = new DockBackgroundDrawable(this.getContext(), shape, color, (int) ((100 - alpha) / 100.0F * 255.0F), enableFs);
            this.dockBackground.highlighted = false;
            this.dockBackground.invalidateSelf();
            // The current bottom inset is copied so the new drawable matches what setInsets last
            // applied.
            this.dockBackground.bottomInset = this.bottomInset;
            this.dockBackground.invalidateSelf();
            this.setBackgroundDrawable(this.dockBackground);
        } else {
            this.setBackgroundDrawable(null);
        }

    }
}
