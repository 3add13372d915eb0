/*
 * Immutable value holding the two float points of a reflective curve segment, with value equality,
 * hashing and a readable form.
 */
package unnamed;

public final class ReflectiveCurveSegment extends BitFlags {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public ReflectiveCurveSegment(float x1, float y1, float x2, float y2) {
        // Passes 2 to BitFlags for this segment type.
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReflectiveCurveSegment)) {
            return false;
        }

        ReflectiveCurveSegment that = (ReflectiveCurveSegment) other;

        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with hashCode's use of floatToIntBits.
        if (Float.compare(this.x1, that.x1) != 0) return false;
        if (Float.compare(this.y1, that.y1) != 0) return false;
        if (Float.compare(this.x2, that.x2) != 0) return false;

        return Float.compare(this.y2, that.y2) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from the raw bits of x1 and folds in the other three coordinates, so segments
        // equal under equals get equal hashes.
        int result = Float.floatToIntBits(this.x1);
        result = StringUtils.hashFloat(result * 31, y1, 31);
        result = StringUtils.hashFloat(result, x2, 31);
        return result + Float.floatToIntBits(this.y2);
    }

    @Override
    public final String toString() {
        // Produces text such as ReflectiveCurveTo(x1=1.0, y1=2.0, x2=3.0, y2=4.0), with
        // ViewUtils.appendFloatChar adding the last value and the closing parenthesis.
        StringBuilder builder = new StringBuilder("ReflectiveCurveTo(x1=")
                .append(x1)
                .append(", y1=")
                .append(y1)
                .append(", x2=")
                .append(x2)
                .append(", y2=");
        return ViewUtils.appendFloatChar(builder, y2, ')');
    }
}
