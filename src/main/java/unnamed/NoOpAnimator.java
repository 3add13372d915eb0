package unnamed;

import android.view.View;

/**
 * An animator that does nothing.
 */
public final class NoOpAnimator extends ViewProgressAnimator {
    @Override
    public final void apply(float f, View view) {
    }
}
