/*
 * Drives a chain of dots linked by previous and next. An unlinked dot walks a fixed curve, a dot
 * with a next mirrors that neighbour's x and copies its y, and a dot with only a previous trails
 * along a neighbour's curve. Linked dots derive skew, scale and life from a neighbour, checking
 * next first. updatePosition reads the pathMeasure built in mirrorY, so mirrorY needs to have run
 * for the dot whose curve is used.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;

public final class SpinnerDotAnimator extends Particle {
    public final float[] pathPosition = new float[2];
    public PathMeasure pathMeasure;
    public SpinnerDotAnimator previous;
    public SpinnerDotAnimator next;
    public CycleInterpolator cycleInterpolator;
    public Path path;
    public int index = 0;

    public SpinnerDotAnimator(int[] first, int[] second, int[] third) {
        super(first, second, third);
    }

    @Override
    public final void randomizeRotation() {
    }

    @Override
    public final void randomizeScale() {
        SpinnerDotAnimator burst = this;
        // Fixed scale of 0.8, which updateScale keeps outside its dip window.
        burst.startScale = 0.8F;
        burst.endScale = 0.8F;
    }

    @Override
    public final void randomizeOffset() {
        SpinnerDotAnimator burst = this;
        // Only dots without a previous are pinned to x 0 at start and end.
        if (burst.previous == null) {
            burst.startX = 0.0F;
            burst.endX = 0.0F;
        }
    }

    @Override
    public final void mirrorY() {
        SpinnerDotAnimator burst = this;
        if (burst.previous == null || burst.next == null) {
            burst.startY = 0.0F;
            burst.endY = 0.0F;
            // Curve drawn in a 100x100 box, scaled to unit size and centred on the origin.
            burst.path = AdUtils.parsePath("M 0.75862068,98.810343 C 7.7692761,97.340619 10.510795,96.821398 17.177067,94.53825 29.602488,90.282637 45.40735,83.1263 56.122852,76.555496 61.550625,72.523091 65.00277,70.377532 70.390315,65.911753 73.132019,63.639132 76.434233,60.41859 80.121531,55.313802 82.3084,52.286243 85.087574,49.303576 86.925174,43.603939 93.408291,23.495418 81.151316,12.56639 69.064856,12.948468 58.463669,13.283594 50.704984,23.227993 50.704984,23.227993");
            Matrix matrix = new Matrix();
            // Maps 0..100 onto -0.5..0.5, so a point at 100 becomes 0.01 × 50 = 0.5.
            matrix.setScale(0.01f, 0.01f, 50.0f, 50.0f);
            matrix.postTranslate(-50.0f, -50.0f);
            burst.path.transform(matrix);
            burst.pathMeasure = new PathMeasure(burst.path, false);
        }
    }

    @Override
    public final void resetSkew() {
        // The random value is overwritten by next's skew, or by previous's when there is no next.
        startSkew = endSkew = Particle.randomRange(0.0F, jitter);
        SpinnerDotAnimator burst = this.next;
        if (burst != null) {
            startSkew = endSkew = burst.startSkew;
            return;
        }
        burst = this.previous;
        if (burst != null) {
            startSkew = endSkew = burst.startSkew;
        }
    }

    @Override
    public final void resetScale() {
        SpinnerDotAnimator burst = this;
        SpinnerDotAnimator burst2 = burst.next;
        if (burst2 != null) {
            baseScale = burst2.baseScale;
            return;
        }
        burst2 = burst.previous;
        if (burst2 != null) {
            // A trailing dot scales its predecessor's base by that predecessor's maxScale.
            baseScale = burst2.baseScale * burst2.maxScale;
            return;
        }
        // An unlinked dot keeps full size until 0.66 of its life, then shrinks linearly to 0; e.g.
        // progress 0.83 gives 0.17 / 0.34 = 0.5.
        if (progress < 0.66f) {
            baseScale = 1.0f;
        } else {
            baseScale = (1.0f - progress) / 0.34f;
        }
    }

    @Override
    public final void updateRotation() {
        SpinnerDotAnimator burst = this;
        burst.rotation = 0.0f;
    }

    @Override
    public final void updatePosition() {
        SpinnerDotAnimator burst = this;
        SpinnerDotAnimator burst2 = burst.next;
        if (burst2 != null) {
            burst.x = -burst2.x;
            burst.y = burst2.y;
            return;
        }
        burst2 = burst.previous;
        if (burst2 != null) {
            SpinnerDotAnimator burst3 = burst2.next;
            if (burst3 != null) {
                burst2 = burst3;
            }
            // Followers trail the leader along the path, each one step further behind.
            float f4 = Math.min(1.0f, burst2.progress / 0.33f) - (index + 1) * 0.09714286F;
            // Follower index k trails by (k + 1) × 0.0971 of the path. For example, leader
            // progress 0.165 puts index 0 at 0.5 - 0.0971 ≈ 0.403 of the length, while leader
            // progress 0.02 gives a negative value and parks the dot at x -1.
            if (f4 > 0.0f) {
                PathMeasure measure = burst2.pathMeasure;
                measure.getPosTan(measure.getLength() * f4, pathPosition, null);
                // Path x is scaled by sizeFactor / 0.5 and negated when previous has a next, which
                // places this dot on the mirrored side.
                float f3 = burst.x = sizeFactor / 0.5f * pathPosition[0];
                if (burst.previous.next != null) {
                    burst.x = -f3;
                }
                burst.y = -pathPosition[1];
                return;
            }
            burst.x = -1.0f;
            return;
        }
        // The unlinked dot crosses the whole curve in the first third of its life and then rests
        // at the end.
        float min = Math.min(1.0f, burst.progress / 0.33f);
        PathMeasure measure = pathMeasure;
        measure.getPosTan(measure.getLength() * min, pathPosition, null);
        burst.x = sizeFactor / 0.5f * pathPosition[0];
        burst.y = -pathPosition[1];
    }

    @Override
    public final void updateScale() {
        SpinnerDotAnimator burst = this;
        SpinnerDotAnimator burst2 = burst.next;
        if (burst2 != null) {
            burst.scale = burst2.scale;
            return;
        }
        burst2 = burst.previous;
        float f = progress;
        float f2 = 0.7f;
        float f3 = 0.35f;
        if (burst2 != null) {
            scale = burst2.scale;
        } else if (f <= f3 || f >= f2) {
            scale = startScale;
        } else {
            scale = startScale - (Math.abs(cycleInterpolator.getInterpolation((f - f3) / 0.175f)) * 0.2f);
        }
    }

    @Override
    public final void initInterpolators() {
        SpinnerDotAnimator burst = this;
        LinearInterpolator interpolator = new LinearInterpolator();
        xInterpolator = interpolator;
        yInterpolator = interpolator;
        skewInterpolator = interpolator;
        scaleInterpolator = interpolator;
        rotationInterpolator = interpolator;
        cycleInterpolator = new CycleInterpolator(1.0f);
        burst.alphaInterpolator = new CurveInterpolator2(0.125f, 1.0f);
    }

    @Override
    public final void initDuration() {
        SpinnerDotAnimator burst = this;
        // Every dot lives exactly 7000, with no spread.
        burst.minLife = 7000;
        burst.maxLife = 7000;
    }

    @Override
    public final boolean isDead() {
        SpinnerDotAnimator burst = this;
        SpinnerDotAnimator burst2 = burst.next;
        // Only an unlinked dot compares particleCount with its own life; linked dots ask a
        // neighbour.
        if (burst2 != null) {
            return burst2.isDead();
        }
        burst2 = burst.previous;
        if (burst2 != null) {
            return burst2.isDead();
        }
        return particleCount > life;
    }
}
