/*
 * Wraps one long that holds two float values: the first in the high 32 bits, the second in the low
 * 32 bits. Provides value equality and readable text.
 */
package unnamed;

public final class DpOffset {
    public final long packedValue;

    public DpOffset(long j) {
        this.packedValue = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DpOffset) {
            return this.packedValue == ((DpOffset) obj).packedValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.packedValue;
        // XORs the high and low halves together, the same hash that Long uses.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        String str;
        long j = this.packedValue;
        // This sentinel value prints as DpOffset.Unspecified instead of two numbers.
        if (j != 9205357640488583168L) {
            str = "(" + r21.b(Float.intBitsToFloat((int) (j >> 32))) + ", " + r21.b(Float.intBitsToFloat((int) (4294967295L & j))) + ")";
        } else {
            str = "DpOffset.Unspecified";
        }
        return str;
    }
}
