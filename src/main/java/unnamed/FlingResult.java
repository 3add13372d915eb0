/*
 * Immutable pair of fling coefficients with value equality. equals uses Float.compare, so NaN
 * equals NaN while 0.0f and -0.0f differ, and hashCode works from the same raw bits, so equal
 * objects share a hash.
 */
package unnamed;

public final class FlingResult {
    public final float distanceCoefficient;
    public final float velocityCoefficient;

    public FlingResult(float distance, float velocity) {
        this.distanceCoefficient = distance;
        this.velocityCoefficient = velocity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlingResult)) {
            return false;
        }
        FlingResult flingResult = (FlingResult) other;
        return Float.compare(this.distanceCoefficient, flingResult.distanceCoefficient) == 0 && Float.compare(this.velocityCoefficient, flingResult.velocityCoefficient) == 0;
    }

    @Override
    public final int hashCode() {
        // (0.0f, 0.0f) hashes to 0; (-0.0f, 0.0f) hashes to Integer.MIN_VALUE, since MIN_VALUE *
        // 31 wraps back to MIN_VALUE.
        return Float.floatToIntBits(this.velocityCoefficient) + (Float.floatToIntBits(this.distanceCoefficient) * 31);
    }

    @Override
    public final String toString() {
        // Yields text such as FlingResult(distanceCoefficient=1.0, velocityCoefficient=2.0), with
        // the closing parenthesis appended after the velocity.
        return ViewUtils.appendFloatChar(new StringBuilder("FlingResult(distanceCoefficient=").append(this.distanceCoefficient).append(", velocityCoefficient="), this.velocityCoefficient, ')');
    }
}
