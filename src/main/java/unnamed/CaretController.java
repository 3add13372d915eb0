package unnamed;

import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;

import com.r.launcher.Launcher;
import com.r.launcher.allapps.CaretDrawable;

/**
 * Bends the drawer caret as the drawer moves: flat while dragged near either end, pointing the
 * way the drawer will go otherwise.
 */
public class CaretController {
    public final Launcher launcher;
    public final CaretDrawable caretDrawable;
    public final ObjectAnimator caretAnimator;
    public float caretProgress;
    public boolean thresholdCrossed;

    public CaretController(CaretDrawable caretDrawable, Launcher launcher) {
        this.launcher = launcher;
        this.caretDrawable = caretDrawable;
        this.caretAnimator = ObjectAnimator.ofFloat(caretDrawable, "caretProgress", 0f);
        this.caretAnimator.setDuration(200L);
        this.caretAnimator.setInterpolator(new DecelerateInterpolator());
    }

    /** The share of the drawer's travel at each end within which the caret lies flat. */
    public float getThreshold() {
        return 0.015f;
    }

    public void animateCaretToProgress(float progress) {
        if (Float.compare(this.caretProgress, progress) == 0) {
            return;
        }
        if (this.caretAnimator.isRunning()) {
            this.caretAnimator.cancel();
        }
        this.caretProgress = progress;
        this.caretAnimator.setFloatValues(progress);
        this.caretAnimator.start();
    }
}
