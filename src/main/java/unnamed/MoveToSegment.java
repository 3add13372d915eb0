/*
 * Value object holding the x and y of a move-to step and passing 3 to its BitFlags parent.
 * Equality compares x and y with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f.
 * hashCode combines the raw float bits as 31 times x plus y, which keeps it consistent with that
 * equality.
 */
package unnamed;

public final class MoveToSegment extends BitFlags {

    public final float x;
    public final float y;

    public MoveToSegment(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoveToSegment)) {
            return false;
        }
        MoveToSegment moveToSegment = (MoveToSegment) obj;
        return Float.compare(this.x, moveToSegment.x) == 0 && Float.compare(this.y, moveToSegment.y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.y) + (Float.floatToIntBits(this.x) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("MoveTo(x=").append(this.x).append(", y=");
        return ViewUtils.appendFloatChar(sb2, this.y, ')');
    }
}
