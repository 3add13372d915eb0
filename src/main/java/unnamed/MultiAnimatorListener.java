/*
 * Handles animator callbacks for one target, chosen by the type given at construction; each
 * callback switches on type and casts target to the matching class. Type 2 removes a view from its
 * parent when its animation ends or is cancelled. The default type hides a section's two surfaces
 * at start and shows them again on end or cancel. Type 1 acts only on end: it swaps a
 * MemoryCleanWidget's rocket icon for a bitmap snapshot shown in an overlay and starts a short
 * slide on that overlay. No type does anything on repeat.
 */
package unnamed;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.r.launcher.DragLayer;
import com.r.launcher.cool.R;

/**
 * Serves four targets chosen by type: 0 GuideSetDefaultView, 1 MemoryCleanWidget, 2 RemovableView,
 * and any other value TopSection. A target of the wrong class makes the casts throw
 * ClassCastException. Type 0's guide animation (the default-launcher guide's GuideSetDefaultView,
 * with ActionRunnable kind 18 replaying it) is out: nothing creates it and that view is not in the sources.
 */
public final class MultiAnimatorListener implements Animator.AnimatorListener {

    // Selects which target and behaviour this listener handles
    public final int type;

    /**
     * Never reassigned. Each callback reads the target's fields when it runs, so it sees their
     * values at that moment.
     */
    public final Object target;

    public MultiAnimatorListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    private final void onGuideAnimationCancel(Animator animator) {
    }

    private final void onCleanAnimationCancel(Animator animator) {
    }

    private final void onCleanAnimationStart(Animator animator) {
    }

    private final void onRemoveAnimationStart(Animator animator) {
    }

    private final void onGuideAnimationRepeat(Animator animator) {
    }

    private final void onCleanAnimationRepeat(Animator animator) {
    }

    private final void onRemoveAnimationRepeat(Animator animator) {
    }

    private final void onSurfaceAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Types 0 and 1 ignore cancellation. A cancelled clean animation therefore never builds
        // the overlay that the end callback creates.
        switch (this.type) {
            case 0:
            case 1:
                return;
            // Cancel and end both detach the view, so it is removed however the animation stops.
            // Its layer type is reset to none first.
            case 2:
                RemovableView removableView = (RemovableView) this.target;
                View view = removableView.view;
                view.setLayerType(View.LAYER_TYPE_NONE, null);
                removableView.parent.removeView(view);
                return;
            default:
                // Cancel shows both surfaces again, as end does, so a cancelled animation does not
                // leave them hidden. Each surface is null-checked on its own, so either one may be
                // absent.
                TopSection topSection = (TopSection) this.target;
                SurfaceView surfaceView = topSection.primarySurface;
                if (surfaceView != null) {
                    surfaceView.setVisibility(View.VISIBLE);
                }
                SurfaceView surfaceView2 = topSection.secondarySurface;
                if (surfaceView2 != null) {
                    surfaceView2.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 1:
                final MemoryCleanWidget memoryCleanWidget = (MemoryCleanWidget) this.target;
                // The drawing cache is enabled so getDrawingCache returns a bitmap of the icon as
                // drawn. createBitmap copies it before destroyDrawingCache releases the cache, so
                // the overlay keeps a bitmap that stays valid.
                memoryCleanWidget.rocketIcon.setDrawingCacheEnabled(true);
                memoryCleanWidget.bitmap = Bitmap.createBitmap(memoryCleanWidget.rocketIcon.getDrawingCache());
                memoryCleanWidget.rocketIcon.destroyDrawingCache();
                Bitmap bitmap = memoryCleanWidget.bitmap;
                // The overlay ImageView is created once, on the application context, and reused on
                // later runs.
                if (memoryCleanWidget.rocketIconOverlay == null) {
                    memoryCleanWidget.rocketIconOverlay = new ImageView(memoryCleanWidget.context.getApplicationContext());
                }
                memoryCleanWidget.rocketIconOverlay.setImageBitmap(bitmap);
                DragLayer.LayoutParams layoutParams = new DragLayer.LayoutParams(0, 0);
                // The overlay takes the snapshot's width and height, so it matches the icon's
                // drawn size.
                layoutParams.width = bitmap.getWidth();
                layoutParams.height = bitmap.getHeight();
                // x = startX - offsetX + rawDeltaX, so 300, 40 and 12 give 272; y follows the same
                // rule with the Y fields.
                layoutParams.x = (memoryCleanWidget.startX - memoryCleanWidget.offsetX) + memoryCleanWidget.rawDeltaX;
                layoutParams.y = (memoryCleanWidget.startY - memoryCleanWidget.offsetY) + memoryCleanWidget.rawDeltaY;
                layoutParams.customPosition = true;
                memoryCleanWidget.rocketIconOverlay.setLayoutParams(layoutParams);
                // A reused overlay already has a parent. Adding it again would make addView throw,
                // so it is added only when it has none.
                if (memoryCleanWidget.rocketIconOverlay.getParent() == null) {
                    memoryCleanWidget.dragLayer2.addView(memoryCleanWidget.rocketIconOverlay);
                }
                // The overlay replaces the icon, which is set GONE. Alpha is reset to 1 because the
                // overlay is reused between runs.
                memoryCleanWidget.rocketIconOverlay.setVisibility(View.INVISIBLE);
                memoryCleanWidget.rocketIcon.setVisibility(View.GONE);
                memoryCleanWidget.rocketIconOverlay.setVisibility(View.VISIBLE);
                memoryCleanWidget.rocketIconOverlay.setAlpha(1.0f);
                // Moves the overlay 100 pixels down, as absolute deltas, over 100 ms; the
                // CleanerAnimListener of kind 0 receives the widget for the animation's callbacks.
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 100.0f);
                translateAnimation.setDuration(100);
                translateAnimation.setAnimationListener(new CleanerAnimListener(memoryCleanWidget, 0));
                memoryCleanWidget.rocketIconOverlay.startAnimation(translateAnimation);
                return;
            case 2:
                // Type 2 does the same here as on cancel: it clears the layer type, then detaches
                // the view.
                RemovableView removableView = (RemovableView) this.target;
                View view = removableView.view;
                view.setLayerType(View.LAYER_TYPE_NONE, null);
                removableView.parent.removeView(view);
                return;
            default:
                // As on cancel, each surface that exists becomes VISIBLE again.
                TopSection topSection = (TopSection) this.target;
                SurfaceView surfaceView = topSection.primarySurface;
                if (surfaceView != null) {
                    surfaceView.setVisibility(View.VISIBLE);
                }
                SurfaceView surfaceView2 = topSection.secondarySurface;
                if (surfaceView2 != null) {
                    surfaceView2.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Only the default type does anything when an animation starts.
        switch (this.type) {
            case 0:
            case 1:
            case 2:
                return;
            default:
                // Both surfaces are INVISIBLE during the animation and are shown again on end or
                // cancel.
                TopSection topSection = (TopSection) this.target;
                SurfaceView surfaceView = topSection.primarySurface;
                if (surfaceView != null) {
                    surfaceView.setVisibility(View.INVISIBLE);
                }
                SurfaceView surfaceView2 = topSection.secondarySurface;
                if (surfaceView2 != null) {
                    surfaceView2.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
        }
    }
}
