package unnamed;

/**
 * The 4x4 matrix steps of androidx.compose.ui.graphics.Matrix on its bare float[16] (row-major,
 * values[row * 4 + column]), which Java cannot reach through the value class's mangled names.
 */
public final class MatrixOps {
    private MatrixOps() {
    }

    /** A new identity matrix. */
    public static float[] create() {
        float[] values = new float[16];
        reset(values);
        return values;
    }

    /** Makes values the identity. */
    public static void reset(float[] values) {
        for (int i = 0; i < 16; i++) {
            values[i] = i % 5 == 0 ? 1f : 0f;
        }
    }

    /** Applies a translation by (x, y) before the matrix, as Matrix.translate does. */
    public static void translate(float[] values, float x, float y) {
        for (int column = 0; column < 4; column++) {
            values[12 + column] = values[column] * x + values[4 + column] * y + values[12 + column];
        }
    }
}
