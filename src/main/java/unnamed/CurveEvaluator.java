package unnamed;

import android.graphics.PointF;

/** A point on a curve from start to end at fraction t (a particle's Bezier path). */
public interface CurveEvaluator {
    PointF cubicBezierPoint(float t, PointF start, PointF end);
}
