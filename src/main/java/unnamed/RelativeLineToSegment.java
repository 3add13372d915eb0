/*
 * Immutable path segment holding a relative line offset dx, dy; it passes 3 to the BitFlags
 * constructor and compares, hashes and prints by these two values.
 */
package unnamed;

public final class RelativeLineToSegment extends BitFlags {
    public final float dx;
    public final float dy;

    public RelativeLineToSegment(float dx, float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeLineToSegment)) {
            return false;
        }
        RelativeLineToSegment relativeLineToSegment = (RelativeLineToSegment) obj;
        // Float.compare instead of == makes NaN equal to NaN and 0.0 unequal to -0.0, which keeps
        // equals consistent with the floatToIntBits hash below.
        if (Float.compare(this.dx, relativeLineToSegment.dx) != 0) {
            return false;
        }
        if (Float.compare(this.dy, relativeLineToSegment.dy) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // dx = 1 and dy = 0 give floatToIntBits(1.0f) * 31 + 0.
        return Float.floatToIntBits(this.dy) + (Float.floatToIntBits(this.dx) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeLineTo(dx=");
        sb.append(this.dx);
        sb.append(", dy=");
        return ViewUtils.appendFloatChar(sb, this.dy, ')');
    }
}
