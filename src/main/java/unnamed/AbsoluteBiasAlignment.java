/*
 * Places a child inside a container using a horizontal bias and a fixed vertical bias of -1, and
 * ignores the layout direction. align subtracts the child size from the available space, halves
 * each leftover, scales it by one plus the bias and rounds the result into a packed offset.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class AbsoluteBiasAlignment implements LongEvaluator {
    public final float horizontalBias;

    public AbsoluteBiasAlignment(final float horizontalBias) {
        this.horizontalBias = horizontalBias;
    }

    @Override
    public final long align(final long size, final long space, final LayoutDirection layoutDirection) {
        // Leftover room on each axis. Each packed value is read as two ints: the high 32 bits
        // first, then the low 32 bits.
        final long c = ActivityUtils2.toSize((int) (space >> 32) - (int) (size >> 32), (int) (4294967295L & space) - (int) (size & 4294967295L));
        // Example: a space width of 100 and a child width of 40 leave 60, so bias 0 gives x 30,
        // bias 1 gives 60 and bias -1 gives 0. y is always 0 because the vertical factor is 1 +
        // -1.
        return ComposableLambdaFactory.packIntOffset(Math.round(((int) (c >> 32) / 2.0f) * (1.0f + this.horizontalBias)), Math.round(((int) (c & 4294967295L) / 2.0f) * (1.0f + -1.0f)));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AbsoluteBiasAlignment)) {
            return false;
        }
        final AbsoluteBiasAlignment absoluteBiasAlignment = (AbsoluteBiasAlignment) o;
        return Float.compare(this.horizontalBias, absoluteBiasAlignment.horizontalBias) == 0 && Float.compare(-1.0f, -1.0f) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.horizontalBias) * 31 + Float.floatToIntBits(-1.0f);
    }

    @Override
    public final String toString() {
        return CommonUtils.appendFloat(new StringBuilder("BiasAbsoluteAlignment(horizontalBias="), this.horizontalBias, ", verticalBias=-1.0)");
    }
}
