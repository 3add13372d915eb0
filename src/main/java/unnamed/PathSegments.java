package unnamed;

/**
 * One shape of PathMorphDrawable: its stroke segments as four normalised floats each (x1, y1, x2, y2),
 * and optional pairs of segment indices whose shared end points are drawn joined.
 */
public final class PathSegments {
    public float[] points;
    public int[] joins;
}
