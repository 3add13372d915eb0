/*
 * Holds seven arc parameters in final fields: two radii, an angle, two flags and the arcStartDx
 * and arcStartDy offsets. It gives them value semantics: equality compares all seven fields,
 * hashing combines them in the same order, and toString prints each one labelled.
 */
package unnamed;

public final class RelativeArcToSegment extends BitFlags
{

    public final float horizontalRadius;
    public final float verticalRadius;
    public final float theta;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float arcStartDx;
    public final float arcStartDy;

    /**
     * Arguments map in order to horizontalRadius, verticalRadius, theta, isMoreThanHalf,
     * isPositiveArc, arcStartDx and arcStartDy.
     */
    public RelativeArcToSegment(float f, float f1, float f2, boolean flag, boolean flag1, float f3, float f4)
    {
        super(3);
        horizontalRadius = f;
        verticalRadius = f1;
        theta = f2;
        isMoreThanHalf = flag;
        isPositiveArc = flag1;
        arcStartDx = f3;
        arcStartDy = f4;
    }

    /**
     * Float fields use Float.compare rather than ==, so two NaN values count as equal and 0.0
     * differs from -0.0; the first mismatching field ends the check.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if (this != obj)
        {
            if (!(obj instanceof RelativeArcToSegment))
            {
                return false;
            }
            RelativeArcToSegment other = (RelativeArcToSegment)obj;
            if (Float.compare(horizontalRadius, other.horizontalRadius) != 0)
            {
                return false;
            }
            if (Float.compare(verticalRadius, other.verticalRadius) != 0)
            {
                return false;
            }
            if (Float.compare(theta, other.theta) != 0)
            {
                return false;
            }
            if (isMoreThanHalf != other.isMoreThanHalf)
            {
                return false;
            }
            if (isPositiveArc != other.isPositiveArc)
            {
                return false;
            }
            if (Float.compare(arcStartDx, other.arcStartDx) != 0)
            {
                return false;
            }
            if (Float.compare(arcStartDy, other.arcStartDy) != 0)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds the fields in declaration order with multiplier 31; each flag adds 1231 when true and
     * 1237 when false, the values Boolean.hashCode uses. With j = 5 and isMoreThanHalf true, k is
     * (5 + 1231) * 31 = 38316.
     */
    @Override
    public final int hashCode()
    {
        int j = StringUtils.hashStep(StringUtils.hashStep(Float.floatToIntBits(horizontalRadius) * 31, verticalRadius, 31), theta, 31);
        int i;
        if (isMoreThanHalf)
        {
            i = 1231;
        } else
        {
            i = 1237;
        }
        int k = (j + i) * 31;
        if (isPositiveArc)
        {
            i = 1231;
        } else
        {
            i = 1237;
        }
        return StringUtils.hashStep((k + i) * 31, arcStartDx, 31) + Float.floatToIntBits(arcStartDy);
    }

    /**
     * The radii are labelled horizontalEllipseRadius and verticalEllipseRadius, so radii 1.0 and
     * 2.0 start the text "RelativeArcTo(horizontalEllipseRadius=1.0, verticalEllipseRadius=2.0".
     * The last field and the closing parenthesis go through ViewUtils.appendFloatChar.
     */
    @Override
    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder("RelativeArcTo(horizontalEllipseRadius=");
        stringbuilder.append(horizontalRadius);
        stringbuilder.append(", verticalEllipseRadius=");
        stringbuilder.append(verticalRadius);
        stringbuilder.append(", theta=");
        stringbuilder.append(theta);
        stringbuilder.append(", isMoreThanHalf=");
        stringbuilder.append(isMoreThanHalf);
        stringbuilder.append(", isPositiveArc=");
        stringbuilder.append(isPositiveArc);
        stringbuilder.append(", arcStartDx=");
        stringbuilder.append(arcStartDx);
        stringbuilder.append(", arcStartDy=");
        return ViewUtils.appendFloatChar(stringbuilder, arcStartDy, ')');
    }
}
