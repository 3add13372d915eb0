package unnamed;

/**
 * Step of a data-class style hash: adds the float's bits to the running hash, then multiplies.
 */
public final class HashHelper {
    public static int addFloat(int hash, float value, int multiplier) {
        return (hash + Float.floatToIntBits(value)) * multiplier;
    }
}
