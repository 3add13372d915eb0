/*
 * Holds four float offsets as a value with field-wise equality, hashing and a readable string, and
 * passes 1 to its parent constructor.
 */
package unnamed;

public final class RelativeQuadTo extends BitFlags {
    public final float dx1;
    public final float dx2;
    public final float dy1;
    public final float dy2;

    public RelativeQuadTo(float f, float f2, float f3, float f4) {
        super(1);
        this.dx1 = f;
        this.dy1 = f2;
        this.dx2 = f3;
        this.dy2 = f4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeQuadTo)) {
            return false;
        }
        RelativeQuadTo relativeQuadTo = (RelativeQuadTo) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with the floatToIntBits values used in hashCode.
        if (Float.compare(this.dx1, relativeQuadTo.dx1) != 0 || Float.compare(this.dy1, relativeQuadTo.dy1) != 0 || Float.compare(this.dx2, relativeQuadTo.dx2) != 0 || Float.compare(this.dy2, relativeQuadTo.dy2) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields' bit patterns in the order dx1, dy1, dx2, dy2 with multiplier 31, so
        // equal objects hash equally.
        return Float.floatToIntBits(this.dy2) + StringUtils.accumulateHash(StringUtils.accumulateHash(Float.floatToIntBits(this.dx1) * 31, this.dy1, 31), this.dx2, 31);
    }

    @Override
    public final String toString() {
        float f = this.dx1;
        float f2 = this.dy1;
        float f3 = this.dx2;
        float f4 = this.dy2;
        StringBuilder sb = new StringBuilder("RelativeQuadTo(dx1=");
        sb.append(f);
        sb.append(", dy1=");
        sb.append(f2);
        sb.append(", dx2=");
        sb.append(f3);
        sb.append(", dy2=");
        return ViewUtils.appendAndBuild(sb, f4, ')');
    }
}
