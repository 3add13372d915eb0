package unnamed;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DimenUtils {
    private DimenUtils() {
    }

    /**
     * Rounds to the nearest pixel: 24dp at density 2.0 gives 48px.
     */
    public static int dpToPx(float dp, DisplayMetrics dm) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm));
    }
}
