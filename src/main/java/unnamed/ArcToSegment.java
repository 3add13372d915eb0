/*
 * Holds the seven parameters of an arc-to path command in final fields and gives them value
 * semantics. equals compares every field, using Float.compare for the floats. hashCode folds the
 * same fields together through StringUtils.hashFloat with the factor 0x1F. toString prints them in
 * field order inside "ArcTo(...)". The superclass receives the constant 3.
 */
package unnamed;

public final class ArcToSegment extends BitFlags {
    public final float arcStartX;
    public final float arcStartY;
    public final float horizontalRadius;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float theta;
    public final float verticalRadius;

    public ArcToSegment(float horizontalRadius, float verticalRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartX, float arcStartY) {
        super(3);
        this.horizontalRadius = horizontalRadius;
        this.verticalRadius = verticalRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartX = arcStartX;
        this.arcStartY = arcStartY;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof ArcToSegment)) {
            return false;
        }

        // Float.compare is used instead of == so that NaN equals NaN and 0.0f differs from -0.0f.
        // This keeps equals consistent with hashCode, which works from float bits.
        if(Float.compare(this.horizontalRadius, ((ArcToSegment)other).horizontalRadius) != 0) {
            return false;
        }

        if(Float.compare(this.verticalRadius, ((ArcToSegment)other).verticalRadius) != 0) {
            return false;
        }

        if(Float.compare(this.theta, ((ArcToSegment)other).theta) != 0) {
            return false;
        }

        if(this.isMoreThanHalf != ((ArcToSegment)other).isMoreThanHalf) {
            return false;
        }

        if(this.isPositiveArc != ((ArcToSegment)other).isPositiveArc) {
            return false;
        }

        if(Float.compare(this.arcStartX, ((ArcToSegment)other).arcStartX) != 0) {
            return false;
        }

        return Float.compare(this.arcStartY, ((ArcToSegment)other).arcStartY) == 0;
    }

    @Override
    public final int hashCode() {
        // Each boolean adds 0x4CF when true and 0x4D5 when false, the same values Boolean.hashCode
        // gives. The running value is multiplied by 0x1F before each next field.
        int v1 = StringUtils.hashFloat(((StringUtils.hashFloat(StringUtils.hashFloat(Float.floatToIntBits(this.horizontalRadius) * 0x1F, this.verticalRadius, 0x1F), this.theta, 0x1F) + (this.isMoreThanHalf ? 0x4CF : 0x4D5)) * 0x1F + (this.isPositiveArc ? 0x4CF : 0x4D5)) * 0x1F, this.arcStartX, 0x1F);
        // arcStartY is added last without a further multiply.
        return Float.floatToIntBits(this.arcStartY) + v1;
    }

    @Override
    public final String toString() {
        StringBuilder v0 = new StringBuilder("ArcTo(horizontalEllipseRadius=");
        v0.append(this.horizontalRadius);
        v0.append(", verticalEllipseRadius=");
        v0.append(this.verticalRadius);
        v0.append(", theta=");
        v0.append(this.theta);
        v0.append(", isMoreThanHalf=");
        v0.append(this.isMoreThanHalf);
        v0.append(", isPositiveArc=");
        v0.append(this.isPositiveArc);
        v0.append(", arcStartX=");
        v0.append(this.arcStartX);
        v0.append(", arcStartY=");
        return ViewUtils.appendFloatChar(v0, this.arcStartY, ')');
    }
}
