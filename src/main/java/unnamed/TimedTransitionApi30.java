package unnamed;

import android.view.WindowInsetsAnimation;

/**
 * The transition TimingAdapter uses from API 30: every value is read from and written to the
 * platform's WindowInsetsAnimation.
 */
public final class TimedTransitionApi30 extends TimedTransition {
    public final WindowInsetsAnimation animation;

    public TimedTransitionApi30(WindowInsetsAnimation animation) {
        super(0, null, 0L);
        this.animation = animation;
    }

    @Override
    public long getDuration() {
        return animation.getDurationMillis();
    }

    @Override
    public float getInterpolatedFraction() {
        return animation.getInterpolatedFraction();
    }

    @Override
    public int getType() {
        return animation.getTypeMask();
    }

    @Override
    public void setFraction(float value) {
        animation.setFraction(value);
    }
}
