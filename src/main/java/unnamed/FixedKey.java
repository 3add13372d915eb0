/*
 * A key with no state: every instance equals every other and all share one constant hash, so a map
 * treats them as a single key.
 */
package unnamed;

public final class FixedKey {
    public FixedKey() {
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FixedKey)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return ((HashCodes.hash(1) + 1221152) * 31 + 1231) * 31 + 1231;
    }
}
