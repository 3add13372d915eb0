/*
 * Value type for a text size packed into one long: the low 32 bits hold the float's bits, and bits
 * 32 to 39 index UNIT_SCALES to give the unit. Equality and hashing use the raw long.
 */
package unnamed;

public final class TextUnit {
    public static final UnitUtils[] UNIT_SCALES = {
            new UnitUtils(0L),
            new UnitUtils(4294967296L),
            new UnitUtils(8589934592L)
    };

    public static final long UNSPECIFIED = BitmapUtils.packUnit(0L, Float.NaN);

    public final long packedValue;

    public TextUnit(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean equalsRaw(long first, long second) {
        return first == second;
    }

    /**
     * Bits 32 to 39 pick the entry, so 0x141800000 gives index 1, whose scale 4294967296 means sp.
     * An index of 3 or more throws ArrayIndexOutOfBoundsException.
     */
    public static final long getUnitType(long value) {
        return UNIT_SCALES[(int) ((value & 0xff00000000L) >>> 32)].scale;
    }

    /**
     * Returns the [Float] part of the packed value.
     */
    public static final float getValueAsFloat(long value) {
        return Float.intBitsToFloat((int) (value & 0xffffffffL));
    }

    public static int hashCodeOf(long b) {
        return Long.hashCode(b);
    }

    /**
     * Traced: 0x141800000 has unit scale 4294967296 and low bits 0x41800000, which is 16.0f, so it
     * prints "16.0.sp".
     */
    public static String toStringOf(long value) {
        long hash = TextUnit.getUnitType(value);
        if (UnitUtils.equalsRaw(hash, 0L)) {
            return "Unspecified";
        } else if (UnitUtils.equalsRaw(hash, 4294967296L)) {
            return TextUnit.getValueAsFloat(value) + ".sp";
        } else if (UnitUtils.equalsRaw(hash, 8589934592L)) {
            return TextUnit.getValueAsFloat(value) + ".em";
        } else {
            return "Invalid";
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TextUnit) {
            long otherValue = ((TextUnit) other).packedValue;
            // Comparing raw bits means two values with identical NaN bits are equal, even though
            // NaN never equals NaN as a float.
            if (this.packedValue == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return hashCodeOf(packedValue);
    }

    @Override
    public final String toString() {
        return toStringOf(this.packedValue);
    }
}
