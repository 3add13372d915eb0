package unnamed;

public final class MathUtils {
    /** (a - b) * t + c: with c = b, the linear blend from b to a at t. */
    public static float diffMulAdd(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }
}
