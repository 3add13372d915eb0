/*
 * Converts between sp and dp by one constant factor: it multiplies by fontScale for sp to dp and
 * divides by it for the reverse, so a round trip returns the input up to float rounding. Two
 * converters are equal exactly when their factors compare equal.
 */
package unnamed;

public final class LinearFontScaleConverter implements androidx.compose.ui.unit.fontscaling.FontScaleConverter {
    public final float fontScale;

    public LinearFontScaleConverter(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override
    public final float convertSpToDp(float sp) {
        return sp * fontScale;
    }

    @Override
    public final float convertDpToSp(float sp) {
        return sp / fontScale;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinearFontScaleConverter)) {
            return false;
        }
        final LinearFontScaleConverter that = (LinearFontScaleConverter) other;
        // Float.compare treats NaN as equal to itself, which keeps equals consistent with
        // hashCode's floatToIntBits.
        return Float.compare(this.fontScale, that.fontScale) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(fontScale);
    }

    @Override
    public final String toString() {
        return "LinearFontScaleConverter(fontScale=" + fontScale + ')';
    }
}
