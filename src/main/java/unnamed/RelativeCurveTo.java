/*
 * Immutable value of six float coordinates, passing 2 to the ol3 constructor. It offers
 * field-by-field equality, a hash built from all six fields and a readable text form.
 */
package unnamed;

public final class RelativeCurveTo extends ol3 {
    public final float dx1, dy1, dx2, dy2, dx3, dy3;

    public RelativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
        this.dx3 = dx3;
        this.dy3 = dy3;
    }

    @Override
    public boolean equals(Object other) {
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (this == other) return true;
        if (!(other instanceof RelativeCurveTo)) return false;
        RelativeCurveTo that = (RelativeCurveTo) other;
        return Float.compare(this.dx1, that.dx1) == 0
                && Float.compare(this.dy1, that.dy1) == 0
                && Float.compare(this.dx2, that.dx2) == 0
                && Float.compare(this.dy2, that.dy2) == 0
                && Float.compare(this.dx3, that.dx3) == 0
                && Float.compare(this.dy3, that.dy3) == 0;
    }

    @Override
    public int hashCode() {
        // Starts from dx1's bit pattern times 31, then folds in dy1, dx2, dy2 and dx3 in that
        // order through OutlineUtils.mixHash with 31 each time; dy3's bits are added last.
        int result = OutlineUtils.mixHash(OutlineUtils.mixHash(OutlineUtils.mixHash(OutlineUtils.mixHash(
                Float.floatToIntBits(this.dx1) * 31, this.dy1, 31), this.dx2, 31), this.dy2, 31), this.dx3, 31);
        return Float.floatToIntBits(this.dy3) + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints like RelativeCurveTo(dx1=1.0, dy1=2.0, ...), with dy3 and the closing ')' passed
        // to ViewUtils.appendFloatChar.
        sb.append("RelativeCurveTo(dx1=").append(this.dx1).append(", dy1=").append(this.dy1).append(", dx2=").append(this.dx2).append(", dy2=").append(this.dy2).append(", dx3=").append(this.dx3).append(", dy3=");
        return ViewUtils.appendFloatChar(sb, this.dy3, ')');
    }
}
