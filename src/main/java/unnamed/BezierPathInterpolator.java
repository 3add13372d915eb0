/*
 * Turns an animation fraction into an output value by looking it up in a table of sampled curve
 * points. getInterpolation blends the two control points' x by the input, finds the sample segment
 * containing that x, linearly interpolates y inside it, and rescales that y against the control
 * points' y span. xSamples and ySamples are parallel arrays, and the segment search needs xSamples
 * in ascending order.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public final class BezierPathInterpolator implements Interpolator {
    public PointF controlPoint2;
    public PointF startPoint;
    public PointF endPoint;
    public PointF controlPoint1;
    public float[] xSamples;
    public float[] ySamples;

    @Override
    public final float getInterpolation(float input) {
        // The x is a straight-line blend of the two control points' x, not a curve evaluation;
        // with control x of 0 and 1, input 0.25 gives 0.25.
        float curveX = (1f - input) * this.controlPoint1.x + (input * this.controlPoint2.x);
        float curveY = 0f;
        int len = this.xSamples.length - 1;

        if (curveX >= this.xSamples[len]) {
            curveY = this.ySamples[len];
        } else if (curveX <= this.xSamples[0]) {
            curveY = this.ySamples[0];
        } else {
            int upperIdx = -1;
            for (int i = 0; i < len; i++) {
                if (curveX >= this.xSamples[i] && curveX < this.xSamples[i + 1]) {
                    upperIdx = i + 1;
                    break;
                }
            }
            // If no segment matched, curveY stays 0.
            if (upperIdx > 0) {
                int lowerIdx = upperIdx - 1;
                float t_num = Math.abs(curveX - this.xSamples[lowerIdx]);
                float t_denom = Math.abs(this.xSamples[upperIdx] - this.xSamples[lowerIdx]);
                // Example: segment x 0.2 to 0.6 and curveX 0.3 give t = 0.1 / 0.4 = 0.25, so y =
                // 0.75 * lower y + 0.25 * upper y.
                float t = t_num / t_denom;
                curveY = (1 - t) * this.ySamples[lowerIdx] + t * this.ySamples[upperIdx];
            }
        }

        float rangeY = this.controlPoint2.y - this.controlPoint1.y;
        // Rescales so that controlPoint1.y maps to 0 and controlPoint2.y maps to 1.
        return (curveY - this.controlPoint1.y) / rangeY;
    }
}
