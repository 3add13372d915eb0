package unnamed;

/**
 * The measures of one smoothed corner that ToastUtils.roundedCornerPath works out once and hands to
 * each ToastUtils.cubicArcCurve call: the two curve segment lengths, the two tangent offsets, the
 * corner's whole extent along an edge, and the radius and sweep (degrees) of its circular part.
 */
public final class SmoothCornerRadii {
    public final float doubleSegment;
    public final float segment;
    public final float offsetA;
    public final float offsetB;
    public final float cornerExtent;
    public final float arcRadius;
    public final float arcSweep;

    public SmoothCornerRadii(float doubleSegment, float segment, float offsetA, float offsetB,
                             float cornerExtent, float arcRadius, float arcSweep) {
        this.doubleSegment = doubleSegment;
        this.segment = segment;
        this.offsetA = offsetA;
        this.offsetB = offsetB;
        this.cornerExtent = cornerExtent;
        this.arcRadius = arcRadius;
        this.arcSweep = arcSweep;
    }
}
