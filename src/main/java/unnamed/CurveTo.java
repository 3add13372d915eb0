/*
 * Immutable value object holding three x/y float pairs for one curve step, with value-based
 * equals, hashCode and toString.
 */
package unnamed;

public final class CurveTo extends BitFlags {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;
    public final float x3;
    public final float y3;

    public CurveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        // Every instance passes 2 to the BitFlags constructor.
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
    }

    public boolean equals(Object b) {
        if (this == b) {
            return true;
        }
        if (!(b instanceof CurveTo)) {
            return false;
        }
        CurveTo curveTo = (CurveTo) b;
        // Float.compare treats NaN as equal to NaN but treats 0.0f and -0.0f as different, so
        // equality follows the float bit patterns rather than ==.
        if (Float.compare(this.x1, curveTo.x1) != 0 || Float.compare(this.y1, curveTo.y1) != 0 || Float.compare(this.x2, curveTo.x2) != 0 || Float.compare(this.y2, curveTo.y2) != 0 || Float.compare(this.x3, curveTo.x3) != 0 || Float.compare(this.y3, curveTo.y3) != 0) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash starts from the bits of x1 times 31 and folds in y1, x2, y2 and x3 with
        // multiplier 31. The bits of y3 are then added without a further multiply.
        int hash = HashHelper.addFloat(HashHelper.addFloat(HashHelper.addFloat(HashHelper.addFloat(Float.floatToIntBits(this.x1) * 31, this.y1, 31), this.x2, 31), this.y2, 31), this.x3, 31);
        return Float.floatToIntBits(this.y3) + hash;
    }

    public String toString() {
        // Produces text such as "CurveTo(x1=0.0, y1=1.0, ...)", with the fields in declaration
        // order.
        StringBuilder sb = new StringBuilder("CurveTo(x1=");
        sb.append(this.x1);
        sb.append(", y1=");
        sb.append(this.y1);
        sb.append(", x2=");
        sb.append(this.x2);
        sb.append(", y2=");
        sb.append(this.y2);
        sb.append(", x3=");
        sb.append(this.x3);
        sb.append(", y3=");
        sb.append(this.y3);
        sb.append(')');
        return sb.toString();
    }
}
