/*
 * Builds Compose rounded-corner shapes that give all four corners the same size.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;

public abstract class CornerTreatments {
    public static final RoundedCornerShape DEFAULT_CORNERS;

    static {
        // The int overload of CornerSize is a percentage, so 50 rounds each corner by half the
        // side.
        CornerSize half = CornerSizeKt.CornerSize(50);
        DEFAULT_CORNERS = new RoundedCornerShape(half, half, half, half);
    }

    public static final RoundedCornerShape createCorners(float size) {
        // The float overload is a size in pixels, unlike the percentage used for DEFAULT_CORNERS.
        CornerSize cornerSize = CornerSizeKt.CornerSize(size);
        return new RoundedCornerShape(cornerSize, cornerSize, cornerSize, cornerSize);
    }


}
