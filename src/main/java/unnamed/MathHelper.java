package unnamed;

/**
 * Arithmetic of the drop animations' curves.
 */
public final class MathHelper {
    private MathHelper() {
    }

    /**
     * One weighted term of a quadratic Bezier point added to the sum so far: (control - offset)
     * times weight, plus sum. Example: (10, 2, 0.5, 1) gives 5.
     */
    public static float bezierTerm(float control, float offset, float weight, float sum) {
        return (control - offset) * weight + sum;
    }
}
