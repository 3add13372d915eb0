/*
 * Places a box of one packed size inside a larger packed space using two biases: -1 puts it at the
 * start edge, 0 centers it and 1 puts it at the end edge. The horizontal bias is mirrored for
 * right-to-left layouts. Equality goes through Float.compare, so NaN equals NaN while 0.0 and -0.0
 * differ, and hashCode agrees with that.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class BiasAlignment implements LongEvaluator {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public final long align(long size, long space, LayoutDirection layoutDirection) {
        // The high 32 bits of each packed value feed the x offset and the low 32 bits the y
        // offset; halfHeight is half the leftover vertical space.
        float halfHeight = ((int) (space & 4294967295L) - (int) (size & 4294967295L)) / 2.0f;
        LayoutDirection ltr = LayoutDirection.Ltr;
        float bias = this.horizontalBias;
        // Example: size 100x50 in space 300x150 gives half-gaps 100 and 50, so bias 0 yields (100,
        // 50) and bias -1 yields x 0; in right-to-left, bias -1 is negated to 1 and gives x 200.
        float x = ((layoutDirection != ltr ? bias * -1.0f : bias) + 1.0f) * (((int) (space >> 32) - (int) (size >> 32)) / 2.0f);
        float y = (1.0f + this.verticalBias) * halfHeight;
        return ComposableLambdaFactory.packInts(Math.round(x), Math.round(y));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasAlignment)) {
            return false;
        }
        BiasAlignment biasAlignment = (BiasAlignment) obj;
        if (Float.compare(this.horizontalBias, biasAlignment.horizontalBias) != 0) {
            return false;
        }
        return Float.compare(this.verticalBias, biasAlignment.verticalBias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.verticalBias) + (Float.floatToIntBits(this.horizontalBias) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BiasAlignment(horizontalBias=");
        sb.append(this.horizontalBias);
        sb.append(", verticalBias=");
        return ViewUtils.appendFloatChar(sb, this.verticalBias, ')');
    }
}
