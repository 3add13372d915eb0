/*
 * Immutable value pairing a color int with a timestamp and a dark-mode flag, with equality,
 * hashing and string form all defined over those three fields.
 */
package unnamed;

public final class CachedColor {
    public final int color;
    public final long timestamp;
    public final boolean isDarkMode;

    /**
     * The constructor takes the timestamp first and the color second, which is not the field
     * declaration order, so callers must pass the arguments in that order.
     */
    public CachedColor(long timestamp, int color, boolean isDarkMode) {
        this.color = color;
        this.timestamp = timestamp;
        this.isDarkMode = isDarkMode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CachedColor)) return false;
        CachedColor o = (CachedColor) other;

        if (color != o.color) return false;
        if (timestamp != o.timestamp) return false;
        return isDarkMode == o.isDarkMode;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in color, timestamp, flag order with the usual multiply-by-31
        // step, so any two instances that equals() accepts produce the same hash.
        int result = Integer.hashCode(color);
        result = result * 31 + Long.hashCode(timestamp);
        result = result * 31 + Boolean.hashCode(isDarkMode);
        return result;
    }

    @Override
    public final String toString() {
        return "CachedColor(color=" +
                color +
                ", timestamp=" +
                timestamp +
                ", isDarkMode=" +
                isDarkMode +
                ")";
    }
}
