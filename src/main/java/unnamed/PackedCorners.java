package unnamed;

/**
 * The four corner radii of a rounded rectangle, each packed as CornerRadius packs x and y.
 */
public final class PackedCorners {
    public final long topLeftRadius;
    public final long topRightRadius;
    public final long bottomRightRadius;
    public final long bottomLeftRadius;

    public PackedCorners(long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius) {
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }
}
