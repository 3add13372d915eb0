/*
 * Describes a line-to path segment by its target point, with value equality on the two
 * coordinates.
 */
package unnamed;

public final class LineToSegment extends BitFlags {
    public final float targetX;
    public final float targetY;

    public LineToSegment(float f, float f2) {
        super(3);
        this.targetX = f;
        this.targetY = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineToSegment)) {
            return false;
        }
        LineToSegment lineToSegment = (LineToSegment) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0. This agrees with
        // floatToIntBits in hashCode, so equal segments always hash alike.
        return Float.compare(this.targetX, lineToSegment.targetX) == 0 && Float.compare(this.targetY, lineToSegment.targetY) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.targetY) + (Float.floatToIntBits(this.targetX) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LineTo(x=");
        builder.append(this.targetX);
        builder.append(", y=");
        return ViewUtils.appendFloatChar(builder, this.targetY, ')');
    }
}
