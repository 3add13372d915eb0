/*
 * Holds one cubic Bézier segment as three mutable points: two control points and the vertex the
 * segment ends on; toString prints the vertex first, then both control points, each to two
 * decimals.
 */
package unnamed;

import android.graphics.PointF;

/**
 * Defines a cubic bezier segment that has 2 control points and 1 vertex along
 * the shape.
 */
public final class CubicSegment {
    public final PointF control1;
    public final PointF control2;
    public final PointF vertex;

    @Override
    public final String toString() {
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", vertex.x,
                vertex.y, control1.x, control1.y, control2.x, control2.y);
    }

    public CubicSegment(PointF control1, PointF control2, PointF vertex) {
        this.control1 = control1;
        this.control2 = control2;
        this.vertex = vertex;
    }

    /**
     * Starts all three points at the origin, each as its own PointF.
     */
    public CubicSegment() {
        control1 = new PointF();
        control2 = new PointF();
        vertex = new PointF();
    }

}
