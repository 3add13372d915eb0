package unnamed;

import android.graphics.RectF;

/**
 * One ball of NewtonCradleView: where its rope hangs (baseX), its centre, its angle in degrees,
 * the direction it swings in and the speed of the inner balls' jiggle.
 */
public final class SwingBall {
    public RectF bounds;
    public float baseX;
    public float x;
    public float y;
    public float angle;
    public float speed;
    public boolean reverse;
}
