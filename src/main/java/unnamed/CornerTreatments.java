package unnamed;

public abstract class CornerTreatments {
    public static final CornerShape DEFAULT_CORNERS;

    static {
        // One 50 percent size object is shared by all four corners.
        PercentCornerSize half = new PercentCornerSize(50.0F);
        DEFAULT_CORNERS = new CornerShape(half, half, half, half);
    }

    public static final CornerShape createCorners(float size) {
        // Same pattern, with one fixed size shared by all four corners.
        FixedCornerSize cornerSize = new FixedCornerSize(size);
        return new CornerShape(cornerSize, cornerSize, cornerSize, cornerSize);
    }


}
