/*
 * Base for floating popups that sit in the launcher's drag layer together with a separate arrow
 * view pointing at their anchor. The constructor sizes the arrow and, when
 * Utilities.enableIconCache is set, clips the popup to a rounded outline. onLayout recentres the
 * popup in the drag layer when it would spill past either edge. close either removes the popup and
 * arrow at once or plays a shrink-and-fade animation kept in mOpenCloseAnimator. removeViews is
 * the shared teardown that cancels that animator and detaches both views.
 */
package com.r.launcher.popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Property;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import com.r.launcher.AbstractFloatingView;
import com.r.launcher.DragLayer;
import com.r.launcher.Launcher;
import com.r.launcher.cool.R;

import unnamed.AnimProperty;
import unnamed.AnimUtil;
import unnamed.AnimatorDispatchListener;
import unnamed.ElevationAnimListener;
import unnamed.MultiUpdateListener;
import unnamed.RadiusOutlineProvider;
import unnamed.RoundOutlineProvider3;
import unnamed.Utilities;

public abstract class ArrowPopup extends AbstractFloatingView {

    /**
     * Resolved from the context, so the popup must be created inside the launcher; its dragLayer
     * hosts both this view and mArrow.
     */
    public final Launcher mLauncher;
    public final boolean mIsRtl;

    /**
     * A standalone view, not a child of the popup; it lives in the drag layer, so removeViews
     * detaches it separately.
     */
    public final View mArrow;
    /**
     * Used as both corner radii of the closing outline.
     */
    public final float mCornerRadius;
    /**
     * Gravity bits are only ever ORed in by onLayout in this class.
     */
    public int mGravity;

    public final Rect mArrowBounds = new Rect();
    public final Rect mOutlineBounds = new Rect();

    /**
     * The current close animation; it is cancelled before a new close starts and by removeViews.
     */
    public AnimatorSet mOpenCloseAnimator;

    public ArrowPopup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new Rect();
        LayoutInflater.from(context);
        mCornerRadius = getResources().getDimension(R.dimen.bg_round_rect_radius);
        mLauncher = Launcher.getLauncher(context);
        mIsRtl = Utilities.isRtl(getResources());

        // Outline clipping is enabled only with this flag, which also gates the outline animation
        // in close.
        if (Utilities.enableIconCache) {
            setClipToOutline(true);
            setOutlineProvider(new RadiusOutlineProvider(0, this));
        }

        Resources resources = getResources();

        int width = resources.getDimensionPixelSize(R.dimen.popup_arrow_width);
        int height = resources.getDimensionPixelSize(R.dimen.popup_arrow_height);
        mArrow = new View(context);
        // DragLayer.LayoutParams, because the arrow is added to the drag layer, not to this popup.
        mArrow.setLayoutParams(new DragLayer.LayoutParams(width, height));

        resources.getDimensionPixelSize(R.dimen.popup_arrow_vertical_offset);
    }

    /** Whether the popup shows its arrow toward the anchor. */
    public boolean shouldAddArrow() {
        return true;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        View container = mLauncher.dragLayer;
        // The edge test uses the translated position: layout left 0 with translationX -20 gives
        // -20 < 0, so the popup is centred horizontally.
        if (getTranslationX() + l < 0 || getTranslationX() + r > container.getWidth()) {
            mGravity |= Gravity.CENTER_HORIZONTAL;
        }

        if (Gravity.isHorizontal(mGravity)) {
            // Integer halves: a 1080 px drag layer and a 600 px popup give x = 540 - 300 = 240.
            // The arrow is hidden because a centred popup no longer lines up with its anchor.
            setX((container.getWidth() / 2) - (getMeasuredWidth() / 2));
            mArrow.setVisibility(INVISIBLE);
        }

        if (Gravity.isVertical(mGravity)) {
            setY((container.getHeight() / 2) - (getMeasuredHeight() / 2));
        }
    }

    @Override
    public final void close(boolean animate) {
        // Without animation the views are removed at once, even if the popup was not open.
        if (!animate) {
            removeViews();
            return;
        }
        if (!mIsOpen) {
            return;
        }

        // The outline the provider currently shows is read before the running animator is
        // cancelled, so an interrupted animation shrinks from its present shape.
        Rect outlineBounds = mOutlineBounds;
        outlineBounds.setEmpty();

        boolean enableIconCache = Utilities.enableIconCache;
        if (enableIconCache && getOutlineProvider() instanceof RoundOutlineProvider3) {
            outlineBounds.set(((RoundOutlineProvider3) getOutlineProvider()).bounds);
        }

        if (mOpenCloseAnimator != null) {
            mOpenCloseAnimator.cancel();
        }
        // Cleared before the animation runs, so a repeated close call returns early above.
        mIsOpen = false;

        AnimatorSet animatorSet = AnimUtil.createAnimatorSet();
        AnimProperty property = AnimUtil.SCALE_PROPERTY;
        float[] fArr = new float[]{0.0f};
        View view = mArrow;
        // The arrow shrinks to scale 0 and fades out together with the popup.
        animatorSet.play(ObjectAnimator.ofFloat(view, property, fArr));
        animatorSet.play(ObjectAnimator.ofFloat(view, (Property<View, Float>) LinearLayout.ALPHA, 0f));

        Resources resources = getResources();
        AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();

        if (enableIconCache) {
            int left = getResources().getDimensionPixelSize(
                    (mIsRtl ? R.dimen.popup_arrow_horizontal_center_start : R.dimen.popup_arrow_horizontal_center_end));
            // The collapse point is measured from the right edge. A 400 px popup with a 40 px
            // dimension gives x = 360; RTL selects the start-side dimension.
            int right = getMeasuredWidth() - left;

            Rect arrowBounds = mArrowBounds;
            // A zero-size rect at that x on the top edge, the shape the outline collapses into.
            arrowBounds.set(right, 0, right, 0);
            // Falls back to the full measured size when no rounded provider supplied bounds.
            if (outlineBounds.isEmpty()) {
                outlineBounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
            }

            RoundOutlineProvider3 roundedRectangle = enableIconCache ?
                new RoundOutlineProvider3(mCornerRadius, mCornerRadius, arrowBounds,
                    outlineBounds) : null;
            // Runs from 1 down to 0 as the progress fed to the outline provider through the update
            // listener.
            ValueAnimator anim = ValueAnimator.ofFloat(1f, 0f);

            float elevation = getElevation();
            anim.addListener(new ElevationAnimListener(roundedRectangle, this, elevation));
            anim.addUpdateListener(new MultiUpdateListener(2, roundedRectangle, this));
            anim.setInterpolator(accelerateDecelerateInterpolator);
            animatorSet.play(anim);
        }
        Animator animator = ObjectAnimator.ofFloat(this,
                LinearLayout.ALPHA, new float[]{0.0f});
        animator.setInterpolator(accelerateDecelerateInterpolator);
        animatorSet.play(animator);

        // One duration, config_popupOpenCloseDuration, applies to every animator in the set.
        animatorSet.setDuration((long) resources.getInteger(R.integer.config_popupOpenCloseDuration));
        animatorSet.addListener(new AnimatorDispatchListener(this, 2));
        // Stored so a later close or removeViews can cancel it.
        mOpenCloseAnimator = animatorSet;
        animatorSet.start();
    }

    /**
     * Detaches the popup and its arrow from the drag layer after stopping any running animation,
     * and marks the popup closed.
     */
    public final void removeViews() {
        if (mOpenCloseAnimator != null) {
            mOpenCloseAnimator.cancel();
            mOpenCloseAnimator = null;
        }
        mIsOpen = false;
        final Launcher launcher = mLauncher;
        launcher.dragLayer.removeView(this);
        launcher.dragLayer.removeView(mArrow);
    }
}
