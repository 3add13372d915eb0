package unnamed;

/**
 * One side of an icon as IconShapeHelper reads it: a value per row (left and right sides) or per
 * column (top and bottom), giving how far the icon's outline reaches towards that side, as a
 * fraction of half the icon. Rows where the outline was not found keep the value preset by the
 * scanner's caller.
 */
public final class EdgeCurve {
    public final float[] values;

    public EdgeCurve(int size) {
        values = new float[size];
    }

    /** How many values reach at least the given scale. */
    public int countAbove(float scale) {
        int count = 0;
        for (float value : values) {
            if (value >= scale) {
                count++;
            }
        }
        return count;
    }

    /** The (population) variance of the values; 0 for an empty curve. */
    public float variance() {
        int n = values.length;
        if (n == 0) {
            return 0.0F;
        }
        float sum = 0.0F;
        for (float value : values) {
            sum += value;
        }
        float mean = sum / n;
        float squares = 0.0F;
        for (float value : values) {
            squares += (value - mean) * (value - mean);
        }
        return squares / n;
    }
}
