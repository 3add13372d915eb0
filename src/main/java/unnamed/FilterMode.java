/*
 * Value wrapper for an integer filter mode. Equality and hash depend only on the number, and
 * toString names modes 0 to 3 as None, All, Weight and Style.
 */
package unnamed;

public final class FilterMode {
    public final int mode;

    public FilterMode(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FilterMode) && this.mode == ((FilterMode) obj).mode;
    }

    @Override
    public final int hashCode() {
        // Using the mode as the hash keeps equal objects hashing alike.
        return this.mode;
    }

    @Override
    public final String toString() {
        int i = this.mode;
        if (i == 0) {
            return "None";
        }
        if (i == 1) {
            return "All";
        }
        if (i == 2) {
            return "Weight";
        }
        if (i == 3) {
            return "Style";
        }
        // Any number outside 0 to 3, such as -1 or 4, prints as "Invalid".
        return "Invalid";
    }
}
