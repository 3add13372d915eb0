/*
 * Moves two views of a GuideSetDefaultView on each animation frame. The lead view follows the
 * animated value exactly, and the follow view joins in, shifted by offset, only once the value
 * passes threshold.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.midelor.launcherguide.GuideSetDefaultView;

public final class GuideSetDefaultUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final GuideSetDefaultView view;
    public final float threshold;
    public final float offset;

    public GuideSetDefaultUpdateListener(GuideSetDefaultView guideSetDefaultView, float f, float f2) {
        this.view = guideSetDefaultView;
        this.threshold = f;
        this.offset = f2;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        GuideSetDefaultView guideView = this.view;
        guideView.leadView.setTranslationY(floatValue);
        float f = this.threshold;
        // At or below threshold the follow view keeps whatever translation it last had; it is not
        // reset.
        if (floatValue > f) {
            guideView.followView.setTranslationY(floatValue + this.offset);
        }
    }
}
