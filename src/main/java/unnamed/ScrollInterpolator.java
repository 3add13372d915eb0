package unnamed;

import android.view.animation.Interpolator;

/**
 * The scroll curves: type 3 starts slowly (t^5, the drag-scroll speed-up of a list), types 4 and
 * 6 end slowly ((t-1)^5 + 1, a page settling). Any other type eases out as a cube, and as a fifth
 * power once a fast fling's velocity is set.
 */
public class ScrollInterpolator implements Interpolator {
    private static final float FAST_FLING_PX_MS = 10f;

    public final int type;
    private boolean steeper;

    public ScrollInterpolator() {
        this(-1);
    }

    public ScrollInterpolator(int type) {
        this.type = type;
    }

    /** The fling's velocity in px/ms; a fast one makes the curve steeper. */
    public void setVelocity(float velocity) {
        steeper = velocity > FAST_FLING_PX_MS;
    }

    @Override
    public float getInterpolation(float t) {
        switch (type) {
            case 3:
                return t * t * t * t * t;
            case 4:
            case 6:
                t -= 1.0f;
                return t * t * t * t * t + 1.0f;
            default: {
                t -= 1.0f;
                float output = t * t * t;
                if (steeper) {
                    output *= t * t;
                }
                return output + 1.0f;
            }
        }
    }
}
