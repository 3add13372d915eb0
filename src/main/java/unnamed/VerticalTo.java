/*
 * Value type holding a y coordinate, built with 3 passed to its BitFlags base.
 */
package unnamed;

public final class VerticalTo extends BitFlags {

    public final float y;

    public VerticalTo(float y) {
        super(3);
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof VerticalTo)) return false;
        // Float.compare makes NaN equal to NaN and 0.0f different from -0.0f, which matches the
        // floatToIntBits hash.
        return Float.compare(y, ((VerticalTo) obj).y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(y);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("VerticalTo(y=");
        return ViewUtils.appendFloatChar(builder, this.y, ')');
    }
}
