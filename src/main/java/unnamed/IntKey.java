/*
 * Wraps an int so equal values match in equals and hashCode; the hash is the value times 31 plus a
 * fixed ViewUtils result.
 */
package unnamed;

public final class IntKey {

    public final int value;

    public IntKey(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof IntKey && ((IntKey) obj).value == value;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ViewUtils.toZeroBased(2) + (value * 31);
    }
}
