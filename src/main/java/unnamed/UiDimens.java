package unnamed;

/**
 * Shared size constants. The static block also makes CornerTreatments load before any of them is
 * read.
 */
public abstract class UiDimens {

    public static final int TEXT_SIZE_LARGE;
    public static final int TEXT_SIZE_SMALL;
    public static final int PADDING_SMALL;
    public static final float CORNER_RADIUS;
    public static final int TEXT_SIZE_MEDIUM;
    public static final int ICON_SIZE;

    static {
        // Forces the default corners to be initialized first.
        CornerStyle cornerStyle = CornerTreatments.DEFAULT_CORNERS;
        TEXT_SIZE_LARGE = 26;
        TEXT_SIZE_SMALL = 18;
        PADDING_SMALL = 10;
        CORNER_RADIUS = 40.0f;
        TEXT_SIZE_MEDIUM = 18;
        ICON_SIZE = 19;
    }
}
