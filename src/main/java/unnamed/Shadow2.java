/*
 * Value type for a shadow's color, offset and blur radius, with field-wise equality and hashing
 * and a "Shadow(...)" text form.
 */
package unnamed;

import kotlin.ULong;

public final class Shadow2 {
    public final long color;
    public final long offset;
    public final float blurRadius;

    public Shadow2(float blurRadius, long color, long offset) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Shadow2)) return false;
        Shadow2 that = (Shadow2) other;
        int h = w80.h;
        // color is compared as an unsigned long, offset through de3.c and blurRadius with ==.
        return ULong.equals_impl0(this.color, that.color) && de3.c(this.offset, that.offset) && this.blurRadius == that.blurRadius;
    }

    @Override
    public int hashCode() {
        int h = w80.h;
        int result = ULong.hashCode_impl(color);
        // The hash combines color, offset and blurRadius in that order with the multiplier 31.
        result = 31 * result + de3.g(offset);
        result = 31 * result + Float.floatToIntBits(blurRadius);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Shadow(color=");
        ViewUtils2.appendTimestamp(color, ", offset=", sb);
        sb.append(de3.l(offset));
        sb.append(", blurRadius=");
        return ViewUtils.appendFloatChar(sb, blurRadius, ')');
    }

    /**
     * Shared default with a zero blur radius and an offset of 0.
     */
    public static final Shadow2 DEFAULT = new Shadow2(0.0f, no0.e(4278190080L), 0L);
}
