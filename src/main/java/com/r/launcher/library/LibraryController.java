/*
 * Drives a horizontal pull that slides the app library, an AppsCustomizeTabHost, over the
 * workspace, following the finger and then settling with an animation. Touches first reach
 * onControllerInterceptTouchEvent, which uses preferences, workspace scroll position and current
 * progress to decide whether the DragGestureDetector may claim the gesture. onDragStart, onDrag
 * and onDragEnd map finger displacement to a progress value, where 0 puts the library at
 * translationX 0 and 1 shifts it a full screen width away. setProgress alone turns that value into
 * translation, alpha, background color or blur alpha and workspace and hotseat transitions, and it
 * is also the "progress" property the settling ObjectAnimator drives. init must run after
 * construction and before touch handling, because most paths need the library view and blur view
 * it sets up.
 */
package com.r.launcher.library;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;

import androidx.annotation.Keep;

import com.midelor.blur.util.LauncherRootBlurView;
import com.r.launcher.AppsCustomizeTabHost;
import com.r.launcher.CellLayout;
import com.r.launcher.EditModePagedView;
import com.r.launcher.Launcher;
import com.r.launcher.PageIndicator;
import com.r.launcher.Workspace;
import com.r.launcher.allapps.AllAppsTransitionController;
import com.r.launcher.cool.R;
import com.r.slidingmenu.BaseActivity;
import com.r.slidingmenu.lib.SlidingMenu;

import unnamed.AdManager;
import unnamed.AnimUtil;
import unnamed.AnimationListener;
import unnamed.BezierPathInterpolator;
import unnamed.DragGestureDetector;
import unnamed.LauncherPrefs;
import unnamed.ScrollInterpolator;
import unnamed.TouchController;
import unnamed.TransformableView;
import unnamed.UsageCategory;
import unnamed.Utilities;

@Keep
public class LibraryController implements TouchController {
    private static final String TAG = "com.r.launcher.library.LibraryController";
    
    public TransformableView mLibraryImpl;
    public AppsCustomizeTabHost mAppsCustomizeTabHost;
    Launcher mLauncher;
    Workspace mWorkspace;
    /**
     * Created in the constructor; its state field is read here to choose allowed directions and
     * interception, and PullAnimatorListener sets it back to 1 when an opening animation ends
     * uncancelled.
     */
    private DragGestureDetector mDetector;
    /**
     * Starts at 1, so the library begins shifted by the whole range and out of view.
     */
    private float mProgress = 1.0f;
    /**
     * Set true by finishPullLeft and false by finishPullRight; onDragEnd uses it to pick which
     * threshold decides a slow release.
     */
    public boolean mIsOpen;
    /**
     * The sampled Bezier curve built in the constructor, applied to raw drag progress in onDrag
     * and to both settling animators.
     */
    private Interpolator mInterpolator;

    private LauncherRootBlurView mBlurView;

    /**
     * Read once in init from the drawer blur preference; setProgress uses it to choose between
     * fading the blur view and blending the reveal color.
     */
    public boolean mAllAppsBlur = false;
    public static LauncherRootBlurView getBlurView(LibraryController libraryController) {
        return libraryController.mBlurView;
    }

    protected int mAllAppsBackgroundColor;
    /**
     * The drawer color with its alpha byte cleared in init, used as one end of the color blend in
     * setProgress.
     */
    private int mHotseatBackgroundColor;

    /**
     * Written by calculateDuration and by the state 1 branch of both animateTo methods; the
     * progress animators themselves use a fixed 300 ms.
     */
    private long mAnimationDuration;
    /**
     * Library translationX captured at drag start; onDrag adds displacement to it, so a drag
     * continues from wherever the library was.
     */
    private float mShiftStart;
    /**
     * Last velocity given to onDrag, projected one frame ahead by the animateTo methods.
     */
    private float mContainerVelocity;
    private AnimatorSet mCurrentAnimation;
    /**
     * Reset at the start of every intercept call; once set, the event is not passed to the
     * detector and interception returns false.
     */
    private boolean mNoIntercept;

    private ScrollInterpolator mScrollInterpolator = new ScrollInterpolator();

    private static final float ANIMATION_DURATION = 1200;
    private static final float PARALLAX_COEFFICIENT = .125f;
    private static final int SINGLE_FRAME_MS = 16;

    private static final int ANIMATION_DURATION_OPEN = 200;
    private static final int ANIMATION_DURATION_CLOSE = 150;

    private static final float FAST_FLING_PX_MS = 10;

    /**
     * Full distance the library travels, the device profile's screen width; progress 1 equals this
     * translation.
     */
    private final float mShiftRange;
    private CellLayout mHotseat;


    /**
     * Static accessors used by PullAnimatorListener to reset the detector state and drop the
     * finished animation.
     */
    public static DragGestureDetector getDetector(LibraryController libraryController) {
        return libraryController.mDetector;
    }

    public static void releaseAnimation(LibraryController libraryController) {
        libraryController.cleanUpAnimation();
    }

    /**
     * Derives a duration from release speed and remaining distance. Example: velocity -4 gives
     * pxPerSecond 2 and an estimate of 1200 / 2 = 600; with 540 of a 1080 range left the factor is
     * 0.5, so 300 ms. Speed is floored at 2, the factor at 0.2 and the result at 100.
     */
    private void calculateDuration(float velocity, float progressNeeded) {
        float pxPerSecond = Math.abs(velocity * 0.5f);
        pxPerSecond = Math.max(2, pxPerSecond);
        float estimatedDuration = ANIMATION_DURATION / pxPerSecond;
        mAnimationDuration = (long) Math.max(
                100, estimatedDuration * Math.max(0.2f, (progressNeeded / mShiftRange)));
    }

    /**
     * Cancelling lets the set's listeners see the cancel, so PullAnimatorListener skips
     * finishPullLeft.
     */
    private void cancelAnimation() {
        if (mCurrentAnimation != null) {
            mCurrentAnimation.cancel();
            mCurrentAnimation = null;
        }
    }

    /**
     * Only forgets the reference without cancelling, since it is called from the end callback
     * after the animation has finished.
     */
    private void cleanUpAnimation() {
        mCurrentAnimation = null;
    }

    /**
     * lower than this progress, too close to the library, disallow recatch
     */
    private boolean isInDisallowRecatchTopZone() {
        // Together with the bottom zone this leaves the band from 0.0875 to 0.9125 where a moving
        // library can be caught again.
        return mProgress < 0.0875f;
    }

    /**
     * higher than this progress, too close to Workspace, disallow recatch
     */
    private boolean isInDisallowRecatchBottomZone() {
        return mProgress > 0.9125f;
    }

    /**
     * preparePull turns hardware layers on for the pull and the finish methods and openAppLibrary
     * turn them off; only the current workspace page gets one.
     */
    private void switchHardLayerType(boolean on) {
        int layerType = on ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_NONE;

        mLibraryImpl.setLayerType(layerType, null);
        mHotseat.setLayerType(layerType, null);

        if (mWorkspace != null) {
            final View workspace = mWorkspace.getChildAt(mWorkspace.getCurrentPage());
            if (workspace != null) {
                workspace.setLayerType(layerType, null);
            }
        }
    }

    /**
     * Adds a progress animation toward 0 to the caller's set and registers PullAnimatorListener,
     * which calls finishPullLeft when it ends uncancelled. Returns true for a null set and
     * otherwise whether the detector was in state 1, in which case the pull is prepared again and
     * mShiftStart refreshed.
     */
    public boolean animateToLibrary(AnimatorSet animation, long animationDuration) {
        if (animation == null) {
            return true;
        }
        boolean settle = false;
        if (mDetector.state == 1) {
            preparePull(true);
            mAnimationDuration = animationDuration;
            mShiftStart = mLibraryImpl.getTranslationX();
            mScrollInterpolator.setVelocity(Math.abs(mContainerVelocity));
            // Projects the velocity one 16 ms frame ahead as a fraction of the range: velocity -2
            // over a 1080 range shifts progress by about -0.03, so 0.3 becomes 0.27.
            float velocity = mContainerVelocity * SINGLE_FRAME_MS / mShiftRange;
            float value = mProgress + velocity;
            // The projection is dropped if it would fall below 0, so the animator never starts
            // beyond the open end.
            if (value >= 0) {
                mProgress = value;
            }
            settle = true;
        } else {
            mScrollInterpolator.setVelocity(Math.abs(mContainerVelocity));
            float velocity = mContainerVelocity * SINGLE_FRAME_MS / mShiftRange;
            float value = mProgress + velocity;
            if (value >= 0) {
                mProgress = value;
            }
        }
        // Each frame of this animator calls setProgress, moving from the projected value to 0 in a
        // fixed 300 ms with the Bezier interpolator.
        ObjectAnimator property = ObjectAnimator.ofFloat(this, "progress", mProgress, 0);
        property.setDuration(300);
        property.setInterpolator(mInterpolator);
        animation.play(property);
        animation.addListener(new PullAnimatorListener(this));
        if (mLibraryImpl instanceof AppsCustomizeTabHost) {
            Launcher.drawerState = 3;
        }
        mCurrentAnimation = animation;
        return settle;
    }

    /**
     * Mirror of animateToLibrary that animates progress to 1, keeps the projection only while it
     * stays at or below 1, and re-enables the side sliding menu when the sidebar is on.
     */
    public boolean animateToWorkspace(AnimatorSet animation, long animationDuration) {
        if (animation == null) {
            return true;
        }
        boolean settle = false;
        if (mDetector.state == 1) {
            preparePull(true);
            mAnimationDuration = animationDuration;
            mShiftStart = mLibraryImpl.getTranslationX();
            mScrollInterpolator.setVelocity(Math.abs(mContainerVelocity));
            float velocity = mContainerVelocity * SINGLE_FRAME_MS / mShiftRange;
            float value = mProgress + velocity;
            if (value <= 1) {
                mProgress = value;
            }
            settle = true;
        } else {
            mScrollInterpolator.setVelocity(Math.abs(mContainerVelocity));
            float velocity = mContainerVelocity * SINGLE_FRAME_MS / mShiftRange;
            float value = mProgress + velocity;
            if (value <= 1) {
                mProgress = value;
            }
        }
        ObjectAnimator property = ObjectAnimator.ofFloat(this, "progress", mProgress, 1f);
        property.setDuration(300);
        property.setInterpolator(mInterpolator);
        animation.play(property);
        animation.addListener(new AnimationListener(this));
        mCurrentAnimation = animation;
        // Ends a session opened by openAppLibrary, so the preference and last-page checks in
        // interception apply again.
        isOpenByGesture = false;
        if (BaseActivity.sideBarEnabled) {
            SlidingMenu slidingMenu = (SlidingMenu)mLauncher.slidingHelper.slidingMenu;
            slidingMenu.setSlidingEnabled(true);
        }
        if (mLibraryImpl instanceof AppsCustomizeTabHost) {
            Launcher.drawerState = 2;
        }
        return settle;
    }

    /**
     * End state of an opened library, called by PullAnimatorListener: pins progress to 0, drops
     * hardware layers, marks it open and disables the side sliding menu.
     */
    public void finishPullLeft() {
        setProgress(0);
        switchHardLayerType(false);
        mIsOpen = true;
        if (BaseActivity.sideBarEnabled) {
            SlidingMenu slidingMenu = (SlidingMenu) mLauncher.slidingHelper.slidingMenu;
            slidingMenu.setSlidingEnabled(false);
        }
    }

    public float getShiftRange() {
        return mShiftRange;
    }

    /**
     * End state of a closed library: shows workspace, page indicator and hotseat again unless the
     * workspace has a pending overlay, hides the library at progress 1 and also moves it down by
     * the tab host's height; onDragStart and preparePull put translationY back to 0.
     */
    public void finishPullRight() {
        if (mWorkspace != null && mWorkspace.pendingOverlay == null) {
            mWorkspace.setVisibility(View.VISIBLE);
            View dragLayer = mLauncher.dragLayer.findViewById(R.id.page_indicator);
            if (dragLayer != null) {
                dragLayer.setVisibility(View.VISIBLE);
            }
            if (mHotseat != null) {
                mHotseat.setVisibility(View.VISIBLE);
            }
        }

        mLibraryImpl.setVisibility(View.INVISIBLE);

        setProgress(1);
        mLibraryImpl.setTranslationY(mAppsCustomizeTabHost.getHeight());

        switchHardLayerType(false);
        mIsOpen = false;

        if (BaseActivity.sideBarEnabled) {

            SlidingMenu slidingMenu = (SlidingMenu)mLauncher.slidingHelper.slidingMenu;
            slidingMenu.setSlidingEnabled(true);
        }
    }


    public float getProgress() {
        return mProgress;
    }

    /**
     * Must run before touch handling, since intercept returns false while mLibraryImpl is null and
     * most other paths use the blur view created here. Places the library at translationX
     * mShiftRange, matching the starting progress of 1, and hides it.
     */
    public void init(AppsCustomizeTabHost customizeTabHost) {
        mLibraryImpl = customizeTabHost;
        mWorkspace = mLauncher.workspace;
        mAppsCustomizeTabHost = customizeTabHost;
        customizeTabHost.updateMenuVisibility(UsageCategory.Applications);
        mLibraryImpl.setTranslationX(mShiftRange);
        mLibraryImpl.setVisibility(View.GONE);
        mHotseat = mLauncher.hotseat;

        // Inflated without a parent; onDragStart or openAppLibrary attaches it to the drag layer
        // later.
        mBlurView = (LauncherRootBlurView) mLauncher.getLayoutInflater().inflate(R.layout.blur_folder, null);
        mBlurView.setId(-1);
        mBlurView.setVisibility(View.GONE);
        mAllAppsBackgroundColor = LauncherPrefs.getDrawerIconBgColor(mLauncher);
        mAllAppsBlur = LauncherPrefs.isDrawerBlurWallpaper(mLauncher);
        // Keeps only the RGB bytes: a drawer color 0xCC202020 becomes 0x00202020, the same color
        // at zero alpha.
        mHotseatBackgroundColor = (0x00_FF_FF_FF & mAllAppsBackgroundColor);
    }

    /**
     * Sets up the detector in state 1 with the platform touch slop, takes the screen width as the
     * shift range and builds the interpolator by sampling a Bezier curve; mWorkspace and
     * mLibraryImpl stay null until init.
     */
    public LibraryController(Launcher launcher) {
        mLauncher = launcher;
        DragGestureDetector detector = new DragGestureDetector();
        detector.state = 1;
        ViewConfiguration configuration = ViewConfiguration.get(launcher);
        detector.touchSlop = configuration.getScaledTouchSlop();
        mDetector = detector;
        mDetector.controller = this;
        mShiftRange = ((unnamed.DeviceProfile2) unnamed.LauncherAppState.getInstance(launcher).profileHolder.profile).screenWidth;
        mHotseat = mLauncher.hotseat;
        PointF startPoint = new PointF(0.46f, 0.21f);
        PointF endPoint = new PointF(0.3f, 0.87f);
        BezierPathInterpolator interpolator = new BezierPathInterpolator();
        interpolator.startPoint = startPoint;
        interpolator.endPoint = endPoint;
        interpolator.controlPoint1 = new PointF(0.0f, 0.0f);
        interpolator.controlPoint2 = new PointF(1.0f, 1.0f);
        // 101 samples give t steps of 0.01 from 0 to 1 inclusive.
        interpolator.xSamples = new float[101];
        interpolator.ySamples = new float[101];
        // Sample the cubic Bezier curve at 101 evenly spaced points
        for (int currentSampleIndex = 0; currentSampleIndex <= 100; ++currentSampleIndex) {
            // Each point uses the cubic Bernstein weights (1-t)^3, 3(1-t)^2 t, 3(1-t) t^2 and t^3
            // on controlPoint1, startPoint, endPoint and controlPoint2 in that order, so the curve
            // runs from (0,0) to (1,1). At t = 0.5 the weights are 0.125, 0.375, 0.375 and 0.125,
            // giving x = 0.41 and y = 0.53.
            float t = 1.0f * currentSampleIndex / 100.0f;
            float insetT = 1.0f - t;

            float[] samples = interpolator.xSamples;
            float insetCube = insetT * insetT * insetT;
            PointF control1 = interpolator.controlPoint1;
            float sampleX = insetCube * control1.x;

            float startWeight = insetT * (3.0f * insetT) * t;
            float withStartX = sampleX + startWeight * interpolator.startPoint.x;

            float endWeight = 3.0f * insetT * t * t;
            PointF end = interpolator.endPoint;

            float withEndX = withStartX + endWeight * end.x;

            float tSquare = t * t;

            PointF control2 = interpolator.controlPoint2;
            float tCube = tSquare * t;
            float totalX = withEndX + control2.x * tCube;

            samples[currentSampleIndex] = totalX;

            samples = interpolator.ySamples;
            float sampleY = insetCube * control1.y;
            sampleY += startWeight * interpolator.startPoint.y;
            sampleY += endWeight * end.y;
            sampleY += tCube * control2.y;

            samples[currentSampleIndex] = sampleY;
        }
        mInterpolator = interpolator;
    }

    /**
     * The blocking checks only set mNoIntercept, so ACTION_DOWN still configures the detector's
     * directions. The detector sees the event only when nothing blocked, and interception is
     * claimed in detector state 2, or in state 3 when progress lies outside both recatch zones.
     */
    public boolean onControllerInterceptTouchEvent(MotionEvent ev) {
        mNoIntercept = false;

        if (mWorkspace == null || mLibraryImpl == null) {
            return false;
        }

        int[] defaults = LauncherPrefs.intValues;
        // The library preference defaults to enabled; when it is off, only a session started by
        // openAppLibrary can still intercept.
        if (!PreferenceManager.getDefaultSharedPreferences(mLauncher).getBoolean("pref_app_library_enable", true)
                && !isOpenByGesture) {
            return false;
        }

        // A workspace scroll still in motion keeps the touch with the workspace.
        if (!mWorkspace.scroller.isFinished()) {
            mNoIntercept = true;
        }

        if (mLauncher.editModeView instanceof EditModePagedView && ((EditModePagedView) mLauncher.editModeView).isDraggingWidget) {
            mNoIntercept = true;
        }

        // Before the last page (maxScrollX) the touch stays with the workspace unless
        // openAppLibrary opened the library.
        if (mWorkspace.getScrollX() < mWorkspace.maxScrollX && !isOpenByGesture) {
            mNoIntercept = true;
        }

        if (mLibraryImpl instanceof AppsCustomizeTabHost) {
            // With horizontal drawer sliding and the tab host already at translationX 0, this
            // controller does not intercept.
            if (mAppsCustomizeTabHost.getTranslationX() == 0
                    && LauncherPrefs.getDrawerSlideOrientation(mLauncher).equals("Horizontal")) {
                mNoIntercept = true;
            }
        }

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int swipeDirection;
            boolean secondFling;
            // In state 1 only library visibility matters: direction 2 when visible, 1 otherwise,
            // both without snapping.
            if (mDetector.state == 1) {
                if (mLibraryImpl.getVisibility() == View.VISIBLE) {
                    swipeDirection = 2;
                } else {
                    swipeDirection = 1;
                }
                secondFling = false;
            } else {
                // Otherwise progress decides: above 0.9125 gives direction 1, below 0.0875 gives
                // 2, and anything between, such as 0.5, gives 3 with snapping enabled.
                if (!isInDisallowRecatchBottomZone()) {
                    if (isInDisallowRecatchTopZone()) {
                        swipeDirection = 2;
                        secondFling = false;
                    } else {
                        swipeDirection = 3;
                        secondFling = true;
                    }
                } else {
                    swipeDirection = 1;
                    secondFling = false;
                }
            }
            mDetector.allowedDirections = swipeDirection;
            mDetector.snapEnabled = secondFling;
        }

        if (!mNoIntercept) {
            mDetector.onTouchEvent(ev);

            if (mDetector.state == 3) {
                if (isInDisallowRecatchBottomZone() || isInDisallowRecatchTopZone()) {
                    return false;
                }
                return true;
            }
            if (mDetector.state == 2) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onControllerTouchEvent(MotionEvent ev) {
        // Once intercepted, every event goes to the detector and is consumed while the workspace
        // exists.
        if (mWorkspace == null) {
            return false;
        }
        mDetector.onTouchEvent(ev);
        return true;
    }

    /**
     * Maps displacement to progress. Example: range 1080, mShiftStart 1080 and displacement -270
     * give a shift of 810 and raw progress 0.75, which the Bezier interpolator reshapes before
     * setProgress. Clamping to 0 through the range keeps the library from passing either end.
     */
    public boolean onDrag(float displacement, float velocity) {
        if (mLibraryImpl == null) {
            return false;
        }
        mContainerVelocity = velocity;
        float shiftCurrent = mShiftStart + displacement;
        shiftCurrent = Math.min(Math.max(0.0f, shiftCurrent), mShiftRange);
        float progress = shiftCurrent / mShiftRange;

        PageIndicator indicator = (PageIndicator) mLauncher.workspace.getPageIndicator();
        if (indicator != null) {
            // Hides the page indicator ball on every drag step.
            indicator.setballAlpha(0);
        }
        setProgress(mInterpolator.getInterpolation(Utilities.clamp(progress, 0, 1)));
        return true;
    }

    /**
     * A fling picks the target by sign alone: negative velocity opens, zero or positive closes. A
     * slow release keeps the current state unless dragged far: with a 1080 range an open library
     * stays open only below translationX 216 and a closed one stays closed only above 864.
     */
    public void onDragEnd(float velocity, boolean fling) {
        if (mLibraryImpl == null) {
            return;
        }

        final AnimatorSet animation = AnimUtil.createAnimatorSet();
        if (fling) {
            if (velocity < 0) {
                calculateDuration(velocity, mLibraryImpl.getTranslationX());
                animateToLibrary(animation, ANIMATION_DURATION_OPEN);
            } else {
                calculateDuration(velocity, Math.abs(mShiftRange - mLibraryImpl.getTranslationX()));
                animateToWorkspace(animation, ANIMATION_DURATION_CLOSE);
            }
        } else {
            if (mIsOpen) {
                if (mLibraryImpl.getTranslationX() < (0.2f * mShiftRange)) {
                    calculateDuration(velocity, Math.abs(mLibraryImpl.getTranslationX()));
                    animateToLibrary(animation, ANIMATION_DURATION_OPEN);
                } else {
                    calculateDuration(velocity, Math.abs(mShiftRange - mLibraryImpl.getTranslationX()));
                    animateToWorkspace(animation, ANIMATION_DURATION_CLOSE);
                }
            } else {
                if (mLibraryImpl.getTranslationX() > (0.8f * mShiftRange)) {
                    calculateDuration(velocity, Math.abs(mShiftRange - mLibraryImpl.getTranslationX()));
                    animateToWorkspace(animation, ANIMATION_DURATION_CLOSE);
                } else {
                    calculateDuration(velocity, Math.abs(mLibraryImpl.getTranslationX()));
                    animateToLibrary(animation, ANIMATION_DURATION_OPEN);
                }
            }
        }
        animation.start();
    }

    /**
     * Cancels any running settle so a drag can catch a moving library, records the start
     * translation and clears the Y translation and scale left by finishPullRight.
     */
    public void onDragStart(boolean start) {
        cancelAnimation();
        mCurrentAnimation = AnimUtil.createAnimatorSet();
        mShiftStart = mLibraryImpl.getTranslationX();
        mLibraryImpl.setTranslationY(0.0f);
        mLibraryImpl.setScaleX(1.0f);
        mLibraryImpl.setScaleY(1.0f);
        // Attached only while detached and not visible. Uses the blurred wallpaper when an ad
        // manager exists and ads are off or an ad is ready, otherwise a translucent black fill.
        if (mBlurView.getParent() == null && mBlurView.getVisibility() != View.VISIBLE) {
            AdManager adManager = AdManager.instance;
            if (adManager != null && (!AdManager.adsEnabled || adManager.hasReadyAd())) {
                BitmapDrawable drawable = new BitmapDrawable(mLauncher.loadBlurredWallpaper());
                mBlurView.setBackgroundDrawableNoAnimator(drawable);
            } else {
                mBlurView.setBackgroundColor(0xA0000000);
            }
            mLauncher.dragLayer.addView(mBlurView);
            mBlurView.setVisibility(View.VISIBLE);
        }
        // For the tab host the blur view background is cleared to transparent on every drag start,
        // overriding the choice above.
        if (mLibraryImpl instanceof AppsCustomizeTabHost) {
            mBlurView.setBackgroundColor(Color.TRANSPARENT);
        }

        mLibraryImpl.bringToFront();

        preparePull(start);
        if (BaseActivity.sideBarEnabled) {

            SlidingMenu slidingMenu = (SlidingMenu)mLauncher.slidingHelper.slidingMenu;
            slidingMenu.setSlidingEnabled(false);
        }
    }

    boolean isOpenByGesture = false;
    /**
     * Shows the library at once at progress 0 with no animation, attaching the blurred-wallpaper
     * view if it is not attached, and disables the side sliding menu.
     */
    public void openAppLibrary() {
        if (mBlurView.getParent() == null && mBlurView.getVisibility() != View.VISIBLE) {
            BitmapDrawable drawable = new BitmapDrawable(mLauncher.loadBlurredWallpaper());
            mBlurView.setBackgroundDrawableNoAnimator(drawable);
            mLauncher.dragLayer.addView(mBlurView);
            mBlurView.setVisibility(View.VISIBLE);
        }
        mLibraryImpl.setVisibility(View.VISIBLE);
        mLibraryImpl.bringToFront();

        setProgress(0);

        // Lets interception bypass the library preference and the last-page check until
        // animateToWorkspace clears it.
        isOpenByGesture = true;

        switchHardLayerType(false);

        SlidingMenu slidingMenu = (SlidingMenu)mLauncher.slidingHelper.slidingMenu;
        slidingMenu.setSlidingEnabled(false);
    }

    /**
     * Does nothing unless start is true. Then makes the library (outside compact mode), workspace,
     * page indicator and hotseat visible before they move, and turns on hardware layers for the
     * pull.
     */
    public void preparePull(boolean start) {
        if (start) {
            if (mLibraryImpl.getTranslationY() != 0.0f) {
                mLibraryImpl.setTranslationY(0.0f);
            }
        if (!mLauncher.isCompactMode() && mLibraryImpl.getVisibility() != View.VISIBLE) {
                    mLibraryImpl.setVisibility(View.VISIBLE);
                }
            if (mWorkspace != null) {
                if (mWorkspace.getVisibility() != View.VISIBLE) {
                    mWorkspace.setVisibility(View.VISIBLE);
                }
                View indicator = mLauncher.workspace.getPageIndicator();
                if (indicator != null && indicator.getVisibility() != View.VISIBLE) {
                    indicator.setVisibility(View.VISIBLE);
                }
            }
            if (mHotseat != null) {
                mHotseat.setVisibility(View.VISIBLE);
            }

            switchHardLayerType(true);
        }
    }

    /**
     * Translation uses the raw value but alpha the clamped one: with a 1080 range, 0.25 gives
     * translationX 270 and alpha 0.75, while 1.1 gives 1188 and alpha 0.
     */
    public void setProgress(float progress) {
        final float shiftRange = mShiftRange;
        mProgress = progress;
        final float translationX = shiftRange * mProgress;
        progress = Utilities.clamp(progress, 0.0f, 1.0f);
        final float backgroundAlpha = 1.0f - progress;
        // With wallpaper blur on, only an attached, visible blur view that has a background fades;
        // otherwise the reveal color is blended between the alpha-free copy and the drawer color
        // by backgroundAlpha.
        if (mAllAppsBlur) {
            if (mBlurView.getParent() != null && mBlurView.getVisibility() == View.VISIBLE) {
                if (mBlurView.getBackground() != null) {
                    mBlurView.setAlpha(backgroundAlpha);
                }
            }
        } else {
            int drawableColor = AllAppsTransitionController.blendColors(backgroundAlpha, mHotseatBackgroundColor, mAllAppsBackgroundColor);
            if (mLibraryImpl instanceof AppsCustomizeTabHost) {
                ((AppsCustomizeTabHost) mLibraryImpl).setRevealDrawableColor(drawableColor);
            }
        }
        final View content = mLibraryImpl.getContent();
        if (content != null) {
            content.setAlpha(backgroundAlpha);
        }

        mLibraryImpl.setTranslationY(0);
        mLibraryImpl.setAlpha(backgroundAlpha);

        if (mLibraryImpl instanceof AppsCustomizeTabHost) {
            ((AppsCustomizeTabHost) mLibraryImpl).setRevealBgAlpha(backgroundAlpha);
        }
        mLibraryImpl.setTranslationX(translationX);

        if (mWorkspace != null) {
            // For a library other than the tab host, when there is no ad manager, ads are off or
            // an ad is ready, workspace and hotseat stay fully opaque and their transitions are
            // skipped.
            if (!(mLibraryImpl instanceof AppsCustomizeTabHost)) {
                AdManager adManager = AdManager.instance;
                if (adManager == null || !AdManager.adsEnabled || adManager.hasReadyAd()) {
                    mWorkspace.setAlpha(1);
                    mHotseat.setAlpha(1);
                    return;
                }
            }
            mWorkspace.updateLibraryTransition(0, progress);
            mWorkspace.updateHotseatTransition(0, progress);
        }
    }

    /**
     * Forces the tab host fully shown with identity transforms and full alpha, then dispatches
     * transition prepare, start and end back to back with no animation before making it the
     * library view.
     */
    @Deprecated
    public void switchLibrary() {
        mAppsCustomizeTabHost.setVisibility(View.VISIBLE);
        mAppsCustomizeTabHost.setTranslationX(0);
        mAppsCustomizeTabHost.setTranslationY(0);
        mAppsCustomizeTabHost.setAlpha(1);
        mAppsCustomizeTabHost.contentLayout.setAlpha(1);
        mAppsCustomizeTabHost.setScaleX(1);
        mAppsCustomizeTabHost.setScaleY(1);
        final View bg;
        if (mAppsCustomizeTabHost.backgroundScrim != null) {
            bg = mAppsCustomizeTabHost.backgroundScrim;
        } else {
            bg = mAppsCustomizeTabHost.findViewById(R.id.apps_customize_bg);
        }
        if (bg != null) {
            bg.setAlpha(1);
        }
        mAppsCustomizeTabHost.bringToFront();
        if (mAppsCustomizeTabHost.tabsContainer != null) {
            mAppsCustomizeTabHost.tabsContainer.setVisibility(View.VISIBLE);
        }
        mLauncher.dispatchTransitionPrepare(mAppsCustomizeTabHost, false, false);
        mLauncher.dispatchTransitionStart(mAppsCustomizeTabHost, false, false);
        mLauncher.dispatchTransitionEnd(mAppsCustomizeTabHost, false, false);
        mLibraryImpl = mAppsCustomizeTabHost;
    }
}
