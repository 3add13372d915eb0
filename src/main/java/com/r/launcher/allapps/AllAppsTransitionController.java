/*
 * Animates the switch between workspace and app drawer from one progress value: 1 is the closed
 * state, which `onTransitionEnd` restores, and 0 is fully open. `setProgress` turns progress into
 * drawer translation (progress × pageSize), alpha, scale and reveal colour. The same call sets the
 * workspace offset, the caret state and the status bar icon style. `onLayoutChange` recomputes
 * pageSize from the layout height and reapplies the current progress. The public fields
 * appsTabHost, hotseat, workspace and caretController are not set by the constructor.
 * `setProgress`, `updateLayerType` and `onTransitionEnd` dereference appsTabHost, hotseat and
 * caretController, so these must be assigned before the first call.
 */
package com.r.launcher.allapps;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;

import com.r.launcher.AppsCustomizeTabHost;
import com.r.launcher.Hotseat;
import com.r.launcher.Launcher;
import com.r.launcher.PageIndicator;
import com.r.launcher.PagedView;
import com.r.launcher.Workspace;
import com.r.launcher.cool.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import unnamed.AnimProperty;
import unnamed.Axis;
import unnamed.CaretController;
import unnamed.CommonUtils2;
import unnamed.LauncherPrefs;
import unnamed.StrongOvershootInterpolator;
import unnamed.TaskRunnable5;
import unnamed.TouchController;
import unnamed.UsageCategory;
import unnamed.AppsTouchController;
import unnamed.Utilities;
import unnamed.WidgetUtils2;
import unnamed.TransitionInterpolator;

public class AllAppsTransitionController implements TouchController, View.OnLayoutChangeListener {
    public final Launcher launcher;
    public final AppsTouchController touchController;
    public final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(2);
    public final StrongOvershootInterpolator overshootInterpolator;
    public AppsCustomizeTabHost appsTabHost;
    public CaretController caretController;
    public Workspace workspace;
    public Hotseat hotseat;
    /**
     * Fraction of the transition; `setProgress` stores it unclamped, so values outside 0..1 only
     * clamp the alpha and colour work.
     */
    public float progress;
    /**
     * Pixel distance of a full transition, a placeholder of 10 until `onLayoutChange` sets it to a
     * third of the layout bottom.
     */
    public float pageSize;
    public float statusBarInset;
    public final int drawerBgColor;
    /**
     * Drawer background colour with its alpha byte cleared, used as the transparent start of the
     * reveal blend.
     */
    public final int revealColor;
    public final int bezelSwipeHeight;
    public float velocity;
    public long animationDuration;
    public boolean isAnimating;
    public AnimatorSet animatorSet;
    public boolean useRevealAlpha = false;
    public float lastProgressOffset;

    public AllAppsTransitionController(Launcher launcher) {
        new TransitionInterpolator();
        overshootInterpolator = new StrongOvershootInterpolator();
        this.launcher = launcher;
        AppsTouchController cellTouchController = new AppsTouchController();
        // The controller starts in state 1; `setProgress` skips the velocity update while it is in
        // state 2.
        cellTouchController.state = 1;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(launcher);
        cellTouchController.touchSlop = viewConfiguration.getScaledTouchSlop();
        touchController = cellTouchController;
        touchController.controller = this;
        pageSize = 10;
        progress = 1;

        bezelSwipeHeight = launcher.getResources().getDimensionPixelSize(R.dimen.all_apps_bezel_swipe_height);
        new ArgbEvaluator();
        drawerBgColor = LauncherPrefs.getDrawerIconBgColor(launcher);
        useRevealAlpha = LauncherPrefs.isDrawerBlurWallpaper(launcher);
        // Example: a drawer colour of 0xCC202020 gives 0x00202020, the same RGB fully transparent.
        revealColor = drawerBgColor & 0x00FFFFFF;
    }

    // Interpolates each ARGB channel linearly between start and end
    public static Integer blendColors(float ratio, Integer start, Integer end) {
        int p100 = start >> 24 & 0xFF;
        int p200 = start >> 16 & 0xFF;
        int p300 = start >> 8 & 0xFF;
        int p400 = start & 0xFF;
        int p500 = end >> 24 & 0xFF;
        int p600 = end >> 16 & 0xFF;
        int p700 = end >> 8 & 0xFF;
        int p800 = end & 0xFF;
        // Each channel adds ratio × (end − start) truncated toward zero; example ratio 0.5 from
        // 0x00202020 to 0xCC202020 gives alpha 0 + 102 = 0x66, so the result is 0x66202020 with
        // RGB unchanged.
        return ((p100 + (int) (ratio * (p500 - p100))) << 24) |
                ((p200 + (int) (ratio * (p600 - p200))) << 16) |
                ((p300 + (int) (ratio * (p700 - p300))) << 8) |
                (p400 + (int) (ratio * (p800 - p400)));
    }

    public final void updateDuration(float velocity, float progress) {
        float gesMinDuration = 100;
        float gesMaxDuration = 1200;
        float gesMaxVelocity = 2;
        float gesVelocityScale = 0.5f;
        // The distance share is progress / pageSize, but never less than 0.2, so short moves still
        // get a fifth of the base duration.
        float progressDistance = Math.max(0.2f, progress / pageSize);
        float duration = gesMaxDuration / Math.max(gesMaxVelocity, Math.abs(velocity * gesVelocityScale));
        // Example: progress 320 with pageSize 640 gives 0.5; velocity 8 gives |4|, so 1200 / 4 =
        // 300 and the duration is 150 ms. Velocity 1 gives 0.5, raised to 2, so 600 × 0.5 = 300
        // ms; results under 100 ms are raised to 100.
        animationDuration = (long) Math.max(gesMinDuration, progressDistance * duration);
    }

    public final void onTransitionEnd() {
        appsTabHost.setVisibility(View.INVISIBLE);
        hotseat.setBackgroundTransparent(false /* transparent */);
        hotseat.setVisibility(View.VISIBLE);
        // While the drawer is active the scroll reset is deferred through pendingPageReset instead
        // of jumping the visible pages now.
        if (appsTabHost.isDrawerActive) {
            appsTabHost.pendingPageReset = true;
        } else {
            appsTabHost.contentPagedView.resetScrollPosition();
        }
        // Putting progress back to 1 places drawer, workspace and caret in their closed positions
        // even if the animation stopped short.
        setProgress(1);
        updateLayerType(false);
        appsTabHost.postDelayed(new TaskRunnable5(this, 6), 100);
    }

    public final void showAllAppsOverlay(boolean instant) {
        if (instant) {
            // An inset of zero counts as not yet captured, so it is read from the drag layer
            // insets; a real zero inset is re-read on each call.
            if (statusBarInset == 0) {
                statusBarInset = launcher.dragLayer.insets.top;
            }
            if (hotseat.getVisibility() != View.VISIBLE) {
                hotseat.setVisibility(View.VISIBLE);
            }
            hotseat.setBackgroundTransparent(true);
            if (appsTabHost.getTranslationX() != 0.0f) {
                appsTabHost.setTranslationX(0.0f);
            }
            if (!launcher.isCompactMode()) {
                if (appsTabHost.getVisibility() != View.VISIBLE) {
                    appsTabHost.setVisibility(View.VISIBLE);
                }
                // Starting from the transparent reveal colour matches the closed end of the blend
                // in `setProgress`, so the first frame shows no flash.
                appsTabHost.setRevealDrawableColor(revealColor);
                if (appsTabHost.contentLayout.getVisibility() != View.VISIBLE) {
                    appsTabHost.contentLayout.setVisibility(View.VISIBLE);
                }
            }
            if (workspace != null) {
                if (workspace.getVisibility() != View.VISIBLE) {
                    workspace.setVisibility(View.VISIBLE);
                }
                View pageIndicator = launcher.workspace.getPageIndicator();
                if (pageIndicator != null && pageIndicator.getVisibility() != View.VISIBLE) {
                    pageIndicator.setVisibility(View.VISIBLE);
                }
            }
            // Hardware layers stay on during the animation; `onTransitionEnd` turns them off again
            // through `updateLayerType(false)`.
            updateLayerType(true);
        }
    }

    public final void updateLayerType(boolean opaque) {
        int LAYER_TYPE_NONE = View.LAYER_TYPE_NONE;
        int layerType = opaque ? View.LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE;
        hotseat.setLayerType(layerType, null);
        View currentPage;
        // Only the current workspace page gets the layer, since the other pages are off screen
        // during the transition.
        if (workspace != null && (currentPage = workspace.getChildAt(workspace.getCurrentPage())) != null) {
            currentPage.setLayerType(layerType, null);
        }
        appsTabHost.contentLayout.setLayerType(layerType, null);
        appsTabHost.setRevealViewLayerType(layerType);
    }

    @Override
    public final boolean onControllerTouchEvent(MotionEvent motionEvent) {
        // All events are passed on and reported as consumed, so nothing further handles touches
        // routed here.
        touchController.onTouchEvent(motionEvent);
        return true;
    }

    @Override
    public final void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
        boolean isVerticalSwitch = LauncherPrefs.isDrawerAlternateSlideOrientation(launcher);
        if (!isVerticalSwitch) {
            // Integer division: a bottom of 1920 gives pageSize 640. Both orientation branches
            // compute the same value.
            pageSize = b / 3;
        } else {
            pageSize = b / 3;
        }
        // Reapplying the stored progress moves the drawer to match the new pageSize. This happens
        // only for the slide-up drawer showing applications, and not while the workspace is
        // switching state.
        if (Launcher.isSlideUpDrawer && appsTabHost != null && appsTabHost.contentPagedView != null && appsTabHost.contentPagedView.getContentType() == UsageCategory.Applications && (workspace == null || !workspace.isSwitchingState)) {
            setProgress(progress);
        }
    }

    public void setProgress(float progress) {
        // The old settled position is read before progress is overwritten. Example: pageSize 640
        // and progress 1 → 0.5 give 640 then 320, a delta of −320 fed to the velocity tracker.
        float currentSettledY = this.progress * pageSize;
        this.progress = progress;
        float settledY = this.progress * pageSize;
        float clampedProgress = Utilities.clamp(progress, 0, 1);
        float indicatorProgress = 1 - clampedProgress;
        // AccelerateInterpolator(2) returns t⁴, so progress 0.5 gives a workspace alpha of 0.0625,
        // and the drawer alpha below is also 0.0625.
        float workspaceAlpha = accelerateInterpolator.getInterpolation(clampedProgress);
        int reveal = blendColors(indicatorProgress, revealColor, drawerBgColor);
        if (useRevealAlpha) {
            appsTabHost.setRevealBgAlpha(indicatorProgress);
        } else {
            appsTabHost.setRevealDrawableColor(reveal);
        }
        float alpha = accelerateInterpolator.getInterpolation(indicatorProgress);
        appsTabHost.contentLayout.setAlpha(alpha);
        appsTabHost.setAlpha(alpha);
        appsTabHost.setTranslationY(settledY);
        // Scale uses the unclamped progress: 0.95 when closed at 1 and 1.0 when open at 0.
        appsTabHost.setScaleX(1 - Math.abs(0.05f * progress));
        appsTabHost.setScaleY(1 - Math.abs(0.05f * progress));
        PagedView pagedView = launcher.workspace;
        if (pagedView != null) {
            PageIndicator pageIndicator = pagedView.getPageIndicator() instanceof PageIndicator ? (PageIndicator) pagedView.getPageIndicator() : null;
            if (pageIndicator != null) {
                pageIndicator.setAlpha(workspaceAlpha);
            }
        }
        if (null != workspace) {
            if (!LauncherPrefs.isDrawerAlternateSlideOrientation(launcher)) {
                AnimProperty axis = Axis.defaults;
                // settledY − pageSize is 0 when closed and −pageSize when open, so the workspace
                // slides up by a full page as the drawer rises.
                workspace.setTranslationAndAlpha(settledY - pageSize, workspaceAlpha);
            }
            workspace.setContentTranslationAndAlpha(settledY - pageSize, workspaceAlpha);
        }
        AppsTouchController cellTouchController = touchController;
        if (cellTouchController.state != 2) {
            long time = System.currentTimeMillis();
            // Velocity comes from the touch controller using the time and the position delta; in
            // touch state 2 the previous velocity is kept.
            velocity = cellTouchController.updateVelocity(time, settledY - currentSettledY);
        }
        CaretController dragScrollIndicatorController = caretController;
        float velocity = this.velocity;
        int touchScrollActive = cellTouchController.state == 2 ? 1 : 0;
        updateCaret:
        {
            if (velocity == Float.NaN) {
                break updateCaret;
            }
            // Near either end (within the caret threshold), or in the alternate orientation, and
            // without active touch scrolling: progress above the threshold leaves the caret
            // untouched, otherwise it animates to 1.
            if ((dragScrollIndicatorController.getThreshold() >= progress || progress >= 1 - dragScrollIndicatorController.getThreshold() || LauncherPrefs.isDrawerAlternateSlideOrientation(dragScrollIndicatorController.launcher)) && touchScrollActive == 0) {
                if (progress > dragScrollIndicatorController.getThreshold()) {
                    break updateCaret;
                }
                dragScrollIndicatorController.animateCaretToProgress(1);
            }
            if (progress < 1 - dragScrollIndicatorController.getThreshold()) {
                dragScrollIndicatorController.thresholdCrossed = true;
                // Example: a velocity of 0.35 gives 0.5; 2.0 gives 2.86, clamped to 1.
                float velocityPxPerMs = velocity / 0.7f;
                float caretProgress = Math.max(-1, Math.min(velocityPxPerMs, 1));
                dragScrollIndicatorController.caretDrawable.setCaretProgress(caretProgress);
                dragScrollIndicatorController.caretProgress = caretProgress;
                if (touchScrollActive == 0) {
                    dragScrollIndicatorController.animateCaretToProgress(-1);
                } else {
                    dragScrollIndicatorController.animateCaretToProgress(0);
                }
            } else {
                dragScrollIndicatorController.animateCaretToProgress(-1);
            }
        }
        if (!LauncherPrefs.isDrawerAlternateSlideOrientation(launcher)) {
            boolean isWallpaperDark;
            // The drawer counts as covering the status bar once it settles within half the inset
            // of its resting spot; below Android 6 only a position at or above 0 counts.
            isWallpaperDark = settledY <= statusBarInset / 2;
            if (!Utilities.isAndroid6OrLater) {
                isWallpaperDark = settledY <= 0;
            }
            if (!launcher.isSearchOpen) {
                int bg = LauncherPrefs.getDrawerIconBgColor(launcher);
                // The check is true for light colours whose R+G+B exceeds 384, e.g. 0xEE each
                // gives 714; the light-status-bar flag then switches the bar to dark icons.
                boolean dark = Color.red(bg) + Color.blue(bg) + Color.green(bg) > 384;
                boolean isAllAppsDark = isWallpaperDark && dark && !Launcher.isCircleDrawerTransition;
                Launcher launcher = this.launcher;
                View v = launcher.getWindow().getDecorView();
                int visibility = v.getSystemUiVisibility();
                int desired = isAllAppsDark ?
                        visibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR :
                        visibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (desired != visibility) {
                    // On the brand matched here the flag is not written through the decor view;
                    // the reflective block below handles it instead.
                    if (!TextUtils.equals("Xiaomi", Build.BRAND) && Utilities.isAndroid6OrLater) {
                        launcher.getWindow().getDecorView().setSystemUiVisibility(desired);
                    }
                }
                if (TextUtils.equals("Xiaomi", Build.BRAND) &&
                        Utilities.isAndroid6OrLater && WidgetUtils2.sEnabled != isAllAppsDark) {
                    WidgetUtils2.sEnabled = isAllAppsDark;
                    Window window = launcher.getWindow();
                    if (window != null) {
                        Class<? extends Window> clazz = window.getClass();
                        int darkModeFlag;
                        try
                        {
                            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                            // Reads the vendor window flag by reflection; if the class, field or
                            // methods are absent, both catch blocks swallow the failure and the
                            // status bar stays unchanged.
                            darkModeFlag = field.getInt(layoutParams);
                            try {
                                Method extraFlagField;
                                if(isAllAppsDark) {
                                    extraFlagField = clazz.getMethod("addExtraFlags", int.class);
                                    extraFlagField.invoke(window, darkModeFlag);
                                } else {
                                    extraFlagField = clazz.getMethod("clearExtraFlags", int.class);
                                    extraFlagField.invoke(window, darkModeFlag);
                                }

                                if (!Launcher.isSlideUpDrawer) {
                                    if (isAllAppsDark) {
                                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                    } else {
                                        visibility = launcher.getWindow().getDecorView().getSystemUiVisibility();
                                        visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                                        window.getDecorView().setSystemUiVisibility(visibility);
                                    }
                                }
                            } catch(Exception ignore) {
                            }
                        } catch(Exception ignore) {
                        }
                    }
                }
                // && binds tighter than ||, so this runs below Android 6, or on the matched brand
                // with vendor version above 9 and the slide-up drawer. It then shows the drawer's
                // status bar backing view when dark and hides it otherwise.
                if (!Utilities.isAndroid6OrLater || TextUtils.equals("Xiaomi", Build.BRAND) && CommonUtils2.getMiuiVersion() > 9 && Launcher.isSlideUpDrawer) {
                    AppsCustomizeTabHost ac1 = (AppsCustomizeTabHost) launcher.appsView;
                    if (ac1 != null && ac1.statusBarBg != null && ac1.statusBarBg.getVisibility() != (isAllAppsDark ? View.VISIBLE : View.INVISIBLE)) {
                        ac1.statusBarBg.setVisibility(isAllAppsDark ? View.VISIBLE : View.INVISIBLE);
                    }
                }
            }
        }
    }
}
