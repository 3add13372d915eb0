package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

/**
 * Shared size constants. The static block also makes the shared circle shape (RoundedCornerShapeKt) load before any of them is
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
        RoundedCornerShape cornerStyle = RoundedCornerShapeKt.getCircleShape();
        TEXT_SIZE_LARGE = 26;
        TEXT_SIZE_SMALL = 18;
        PADDING_SMALL = 10;
        CORNER_RADIUS = 40.0f;
        TEXT_SIZE_MEDIUM = 18;
        ICON_SIZE = 19;
    }
}
