/*
 * Converts an SVG-style elliptical arc (endpoints, radii, x-axis rotation, large-arc and sweep
 * flags) into cubic Bézier segments appended to an Android Path. addArc maps both endpoints into a
 * space where the ellipse is a unit circle. From the flags it picks the centre, then the start
 * angle and sweep. Finally it maps the centre back and emits a chain of cubicTo calls.
 */
package unnamed;

import android.graphics.Path;

public final class SvgArcConverter {
    public char command;
    public float[] arcParams;

    /**
     * Appends an elliptical arc from (pX0, pY0) to (pX1, pY1) to the path as a series of cubic curves.
     */
    public static void addArc(final Path pDst,
                              float pX0, float pY0,
                              float pX1, float pY1,
                              float pRadiusX, float pRadiusY, final float pRotationDegree,
                              final boolean pLargeArcFlag, final boolean pSweepFlag) {
        // Compute rotation matrix
        var theta = Math.toRadians(pRotationDegree);
        var cos_th = Math.cos(theta);
        var sin_th = Math.sin(theta);

        // Map both end points into the unit-circle space of the rotated ellipse
        double x0 = pX0;
        double y0 = pY0;
        double radiusX = pRadiusX;
        var x0p = (y0 * sin_th + x0 * cos_th) / radiusX;
        double radiusY = pRadiusY;
        var y0p = (y0 * cos_th + -pX0 * sin_th) / radiusY;
        double y1 = pY1;
        var x1p = ArithmeticUtils.mulAddDiv(y1, sin_th, pX1 * cos_th, radiusX);
        var y1p = ArithmeticUtils.mulAddDiv(y1, cos_th, -pX1 * sin_th, radiusY);
        var dx = x0p - x1p;
        var dy = y0p - y1p;
        var xm = (x0p + x1p) / 2.0;
        var ym = (y0p + y1p) / 2.0;
        // dsq is the squared distance between the mapped endpoints; when it is 0 the points
        // coincide and nothing is appended.
        var dsq = dy * dy + dx * dx;
        if (dsq != 0.0) {
            // With chord length d, s = sqrt(1/d² − 1/4), so s·d = sqrt(1 − d²/4) is the
            // midpoint-to-centre distance of a unit circle through both points. A negative disc
            // means d > 2, wider than that circle's diameter.
            var disc = 1.0 / dsq - 0.25;
            if (disc < 0.0) {
                // Radii are too small to reach both points: scale them up and retry
                var adjust = (float) (Math.sqrt(dsq) / 1.99999);
                addArc(pDst, pX0, pY0, pX1, pY1, pRadiusX * adjust, adjust * pRadiusY, pRotationDegree, pLargeArcFlag, pSweepFlag);
                return;
            }
            var s = Math.sqrt(disc);
            var sdx = dx * s;
            var sdy = s * dy;
            double cx;
            double cy;
            // Equal flags put the centre on one side of the chord and unequal flags on the other,
            // which selects one of the two candidate ellipses.
            if (pLargeArcFlag == pSweepFlag) {
                cx = xm - sdy;
                cy = ym + sdx;
            } else {
                cx = xm + sdy;
                cy = ym - sdx;
            }

            // Compute arc angle
            var eta0 = Math.atan2(y0p - cy, x0p - cx);
            var sweep = Math.atan2(y1p - cy, x1p - cx) - eta0;
            // When the raw sweep's sign disagrees with the sweep flag, a full turn is added or
            // removed. For example, a raw −π/2 with the flag set becomes 3π/2.
            if (pSweepFlag != sweep >= 0.0) {
                if (sweep > 0.0) {
                    sweep -= 6.283185307179586;
                } else {
                    sweep += 6.283185307179586;
                }
            }

            // Center back in path coordinates
            var scaledCx = cx * radiusX;
            var scaledCy = cy * radiusY;
            var centerX = scaledCx * cos_th - scaledCy * sin_th;
            var centerY = scaledCy * cos_th + scaledCx * sin_th;

            // Approximate the arc with up to one cubic segment per quarter turn
            var segs = (int) Math.ceil(Math.abs(sweep * 4.0 / 3.141592653589793));
            var cosTheta = Math.cos(theta);
            var sinTheta = Math.sin(theta);
            var cosEta = Math.cos(eta0);
            var sinEta = Math.sin(eta0);
            var negRadiusX = -radiusX;
            var rxCos = negRadiusX * cosTheta;
            var rySin = radiusY * sinTheta;
            // ep1 is the derivative of the rotated ellipse at eta0, and it sets the direction of
            // the first control point.
            var ep1x = rxCos * sinEta - rySin * cosEta;
            var rxSin = negRadiusX * sinTheta;
            var ryCos = radiusY * cosTheta;
            var ep1y = cosEta * ryCos + sinEta * rxSin;
            var segAngle = sweep / segs;
            for (int i = 0; i < segs; i++) {
                var eta1 = eta0 + segAngle;
                var sinEta1 = Math.sin(eta1);
                var cosEta1 = Math.cos(eta1);
                var e2x = ProductUtils.productPlus(radiusX, cosTheta, cosEta1, centerX) - rySin * sinEta1;
                var e2y = ryCos * sinEta1 + ProductUtils.productPlus(radiusX, sinTheta, cosEta1, centerY);
                var ep2x = rxCos * sinEta1 - rySin * cosEta1;
                var ep2y = cosEta1 * ryCos + sinEta1 * rxSin;
                var ds = eta1 - eta0;
                var t = Math.tan(ds / 2.0);
                var sinDs = Math.sin(ds);
                // alpha scales the tangents into control-point offsets: start + alpha·ep1 and end
                // − alpha·ep2.
                var alpha = (Math.sqrt(ProductUtils.productPlus(t, 3.0, t, 4.0)) - 1.0) * sinDs / 3.0;

                pDst.cubicTo(
                        (float) (ep1x * alpha + x0), (float) (ep1y * alpha + y0),
                        (float) (e2x - alpha * ep2x), (float) (e2y - alpha * ep2y),
                        (float) e2x, (float) e2y);

                // The end point and its derivative carry over, so each segment starts exactly
                // where the previous one ended.
                x0 = e2x;
                ep1x = ep2x;
                eta0 = eta1;
                ep1y = ep2y;
                y0 = e2y;
            }
        }
    }
}
