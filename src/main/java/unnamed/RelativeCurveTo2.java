/*
 * Immutable value of four floats, dx1, dy1, dx2 and dy2, passing 2 to the BitFlags constructor,
 * with equality, hashing and text built from all four fields.
 */
package unnamed;

public final class RelativeCurveTo2 extends BitFlags {
    public final float dx1, dy1, dx2, dy2;

    public RelativeCurveTo2(final float x1, final float y1, final float x2, final float y2) {
        super(2);
        this.dx1 = x1;
        this.dy1 = y1;
        this.dx2 = x2;
        this.dy2 = y2;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RelativeCurveTo2)) {
            return false;
        }
        final RelativeCurveTo2 relativeCurveTo2 = (RelativeCurveTo2)o;
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(this.dx1, relativeCurveTo2.dx1) == 0 && Float.compare(this.dy1, relativeCurveTo2.dy1) == 0 && Float.compare(this.dx2, relativeCurveTo2.dx2) == 0 && Float.compare(this.dy2, relativeCurveTo2.dy2) == 0;
    }

    @Override
    public final int hashCode() {
        // dx1's bits times 31 seed the hash, dy1 and dx2 are folded in through addFloatHash with
        // 31, and dy2's raw bits are added last.
        return Float.floatToIntBits(this.dy2) + StringUtils.addFloatHash(StringUtils.addFloatHash(Float.floatToIntBits(this.dx1) * 31, this.dy1, 31), this.dx2, 31);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("RelativeReflectiveCurveTo(dx1=");
        sb.append(this.dx1);
        sb.append(", dy1=");
        sb.append(this.dy1);
        sb.append(", dx2=");
        sb.append(this.dx2);
        sb.append(", dy2=");
        return ViewUtils.appendFloatChar(sb, this.dy2, ')');
    }
}
