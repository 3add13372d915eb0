package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * While the outline animates, the view clips to it and sinks by its elevation so no shadow shows;
 * at the end (unless cancelled) it gets its background outline and height back.
 */
public final class ElevationAnimListener extends AnimatorListenerAdapter {
    public final ViewOutlineProvider outlineProvider;
    public final View view;
    public final float elevation;
    public boolean cancelled;

    public ElevationAnimListener(ViewOutlineProvider outlineProvider, View view, float elevation) {
        this.outlineProvider = outlineProvider;
        this.view = view;
        this.elevation = elevation;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        cancelled = false;
        view.setOutlineProvider(outlineProvider);
        view.setClipToOutline(true);
        view.setTranslationZ(-elevation);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            view.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            view.setClipToOutline(false);
            view.setTranslationZ(0);
        }
    }
}
