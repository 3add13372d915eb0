package unnamed;

import android.view.animation.PathInterpolator;

/**
 * The drawer transition's ease: quick start, slow finish.
 */
public class TransitionInterpolator extends PathInterpolator {
    public TransitionInterpolator() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
