/*
 * Immutable value for a quadratic segment given by two points, (x1, y1) and (x2, y2), passing 1 to
 * the BitFlags base. equals compares each coordinate with Float.compare, so NaN equals NaN while
 * 0.0 and -0.0 differ. toString prints each field by name inside QuadTo(...).
 */
package unnamed;

public final class QuadToSegment extends BitFlags {

    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public QuadToSegment(float x1, float y1, float x2, float y2) {
        super(1);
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
        if (!(other instanceof QuadToSegment)) {
            return false;
        }
        QuadToSegment quadToSegment = (QuadToSegment) other;
        if (Float.compare(x1, quadToSegment.x1) != 0) {
            return false;
        }
        if (Float.compare(y1, quadToSegment.y1) != 0) {
            return false;
        }
        if (Float.compare(x2, quadToSegment.x2) != 0) {
            return false;
        }
        return Float.compare(y2, quadToSegment.y2) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from x1's bits times 31, folds in y1 and then x2 through StringUtils.addHash with
        // multiplier 31, and adds y2's bits last.
        return Float.floatToIntBits(y2) + StringUtils.addHash(StringUtils.addHash(Float.floatToIntBits(this.x1) * 31, this.y1, 31), this.x2, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QuadTo(x1=");
        sb.append(this.x1);
        sb.append(", y1=");
        sb.append(this.y1);
        sb.append(", x2=");
        sb.append(this.x2);
        sb.append(", y2=");
        // y2 and the closing ')' are passed to appendFloatChar to finish the text.
        return ViewUtils.appendFloatChar(sb, this.y2, ')');
    }
}
