/*
 * Wraps a float with value-based ordering, equality and hashing, and prints it with a ".dp"
 * suffix.
 */
package unnamed;

public final class Dp implements Comparable {
    public final float value;

    public Dp(float value) {
        this.value = value;
    }

    public static final boolean valuesEqual(float other, float other2) {
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches the
        // floatToIntBits hash.
        return Float.compare(other, other2) == 0;
    }

    public static String formatDp(float dp) {
        // NaN prints as "Dp.Unspecified", and 2.5f prints as "2.5.dp".
        return Float.isNaN(dp) ? "Dp.Unspecified" : dp + ".dp";
    }

    @Override
    public final int compareTo(Object other) {
        // Comparing with anything that is not a Dp throws ClassCastException.
        float otherValue = ((Dp) other).value;
        return Float.compare(this.value, otherValue);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Dp)) {
            return false;
        } else {
            float otherValue = ((Dp) other).value;
            return Float.compare(this.value, otherValue) == 0;
        }
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.value);
    }

    @Override
    public final String toString() {
        return formatDp(value);
    }
}
