package unnamed;

/**
 * One shape of a PathMorphDrawable: line segments as groups of four coordinates (x1, y1, x2, y2)
 * in points, and, when not null, pairs of segment indexes in joins whose segments are drawn
 * joined.
 */
public final class PathSegments {

    public final float[] points;
    public final int[] joins;

    public PathSegments(float[] points, int[] joins) {
        this.points = points;
        this.joins = joins;
    }
}
