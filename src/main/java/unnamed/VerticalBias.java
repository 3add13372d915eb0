/*
 * Holds a vertical bias that turns the gap between two sizes into an offset. Equality and hashing
 * follow the float's bit pattern.
 */
package unnamed;

public final class VerticalBias {
    public final float bias;

    public VerticalBias(float f) {
        this.bias = f;
    }

    public final int resolveOffset(int i, int i2) {
        // Passes half the difference to ViewUtils.roundScaled along with 1.0f and the bias. For
        // example, i = 100 and i2 = 300 give 100.0f.
        return ViewUtils.roundScaled(1.0f, this.bias, (i2 - i) / 2.0f);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalBias)) {
            return false;
        }
        VerticalBias verticalBias = (VerticalBias) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // matches floatToIntBits in hashCode.
        if (Float.compare(this.bias, verticalBias.bias) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.bias);
    }

    @Override
    public final String toString() {
        return ViewUtils.appendAndBuild(new StringBuilder("Vertical(bias="), this.bias, ')');
    }
}
