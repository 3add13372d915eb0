package unnamed;

import android.graphics.Path;

/**
 * Turns an SVG endpoint-form elliptical arc into cubic Bezier curves.
 */
public final class SvgArcConverter2 {
    public char pathCommand;
    public float[] pathParams;

    /**
     * Only cubicTo calls are added, so p must already be at (sx, sy). Angle is in degrees.
     */
    public static void appendArc(Path p, float sx, float sy, float ex, float ey, float rx, float ry,
            float angle, boolean largeArc, boolean sweep) {

        // Convert angle from degrees to radians
        double angleRad = Math.toRadians(angle);
        double cosAngle = Math.cos(angleRad);
        double sinAngle = Math.sin(angleRad);

        // Keep track of the start points
        double startX = sx;
        double startY = sy;

        // Rotate the start and end points onto the ellipse axes and normalise them by the radii
        double radiusX = rx;
        double x1 = (startY * sinAngle + startX * cosAngle) / radiusX;
        double radiusY = ry;
        double y1 = (startY * cosAngle + -sx * sinAngle) / radiusY;
        double endY = ey;
        double x2 = ArcMath.scaledSum(endY, sinAngle, ex * cosAngle, radiusX);
        double y2 = ArcMath.scaledSum(endY, cosAngle, -ex * sinAngle, radiusY);

        // Compute the difference (normalised)
        double dx = x1 - x2;
        double dy = y1 - y2;

        // Compute the mid point
        double mx = (x1 + x2) / 2.0;
        double my = (y1 + y2) / 2.0;

        // Nothing is drawn when the points are coincident
        double d = dy * dy + dx * dx;
        // d is the squared chord length in the unit-circle space. For example, d = 4 means the
        // points are exactly one diameter apart.
        if (d != 0.0) {
            double scaleFactor = 1.0 / d - 0.25;
            if (scaleFactor < 0.0) {
                // Points are further apart than the diameter of the ellipse: enlarge the radii
                float adjust = (float) (Math.sqrt(d) / 1.99999);
                // For example, d = 9 gives adjust ≈ 1.500008, and the rerun sees d just under 4.
                // That makes scaleFactor non-negative, so the recursion ends after one step.
                appendArc(p, sx, sy, ex, ey, rx * adjust, adjust * ry, angle, largeArc, sweep);
                return;
            }
            double root = Math.sqrt(scaleFactor);
            double cx1 = dx * root;
            double cy1 = root * dy;

            // Centre of the ellipse in the normalised coordinates
            double cx;
            double cy;
            // Of the two possible centres, this picks the one that gives the requested large-arc
            // and sweep pair.
            if (largeArc == sweep) {
                cx = mx - cy1;
                cy = my + cx1;
            } else {
                cx = mx + cy1;
                cy = my - cx1;
            }

            double startAngle = Math.atan2(y1 - cy, x1 - cx);
            // 6.283185307179586 is 2π. The angle difference is shifted by a full turn so its sign
            // matches sweep.
            double diffAngle = Math.atan2(y2 - cy, x2 - cx) - startAngle;

            // Ensure the sweep is in the correct direction
            if (sweep != diffAngle >= 0.0) {
                if (diffAngle > 0.0) {
                    diffAngle -= 6.283185307179586;
                } else {
                    diffAngle += 6.283185307179586;
                }
            }

            // Scale the centre back and rotate it to the original coordinates
            double scaledCx = cx * radiusX;
            double scaledCy = cy * radiusY;
            double centerX = scaledCx * cosAngle - scaledCy * sinAngle;
            double centerY = scaledCy * cosAngle + scaledCx * sinAngle;

            // One bezier segment per quarter circle at most
            int segments = (int) Math.ceil(Math.abs(diffAngle * 4.0 / 3.141592653589793));

            double cosAngle1 = Math.cos(angleRad);
            double sinAngle1 = Math.sin(angleRad);
            double cosStart = Math.cos(startAngle);
            double sinStart = Math.sin(startAngle);
            double negRadiusX = -radiusX;
            double negRxCos = negRadiusX * cosAngle1;
            double rySin = radiusY * sinAngle1;
            // Tangent of the ellipse at the start angle, used to place the first control point.
            double edx1 = negRxCos * sinStart - rySin * cosStart;
            double negRxSin = negRadiusX * sinAngle1;
            double ryCos = radiusY * cosAngle1;
            double edy1 = cosStart * ryCos + sinStart * negRxSin;
            // For example, diffAngle = π/2 gives 2 segments of π/4. diffAngle = 0 gives 0
            // segments, and no curve is drawn.
            double angleStep = diffAngle / segments;

            for (int i = 0; i < segments; i++) {
                double angleNext = startAngle + angleStep;
                double sinAngleNext = Math.sin(angleNext);
                double cosAngleNext = Math.cos(angleNext);

                double ep2x = MathOps.multiplyAdd(radiusX, cosAngle1, cosAngleNext, centerX) - rySin * sinAngleNext;
                double ep2y = ryCos * sinAngleNext + MathOps.multiplyAdd(radiusX, sinAngle1, cosAngleNext, centerY);
                double edx2 = negRxCos * sinAngleNext - rySin * cosAngleNext;
                double edy2 = cosAngleNext * ryCos + sinAngleNext * negRxSin;

                double step = angleNext - startAngle;
                double t = Math.tan(step / 2.0);
                double sinStep = Math.sin(step);
                // alpha scales both tangents to set how far each control point sits from its
                // endpoint.
                double alpha = (Math.sqrt(MathOps.multiplyAdd(t, 3.0, t, 4.0)) - 1.0) * sinStep / 3.0;

                p.cubicTo((float) (edx1 * alpha + startX), (float) (edy1 * alpha + startY), (float) (ep2x - alpha * edx2),
                        (float) (ep2y - alpha * edy2), (float) ep2x, (float) ep2y);

                // The segment's end point and tangent become the next segment's start.
                startX = ep2x;
                edx1 = edx2;
                startAngle = angleNext;
                edy1 = edy2;
                startY = ep2y;
            }
        }

    }
}
