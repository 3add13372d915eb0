package unnamed;

/**
 * Small pieces of 3x3 matrix arithmetic.
 */
public final class MatrixMath {
    private MatrixMath() {
    }

    /**
     * One cofactor of a 3x3 inverse over the determinant: (c - a * b) / det.
     */
    public static float solveLinear(float a, float b, float c, float det) {
        return (c - a * b) / det;
    }
}
