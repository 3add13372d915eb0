/*
 * Immutable value holding a text range from start to end and whether it runs right to left, with
 * equality, hashing and text form built from all three fields.
 */
package unnamed;

public final class BidiRun {
    public final int start, end;
    public final boolean isRtl;

    public BidiRun(final int start, final int end, final boolean isRtl) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BidiRun)) {
            return false;
        }
        final BidiRun bidiRun = (BidiRun)o;
        return this.start == bidiRun.start && this.end == bidiRun.end && this.isRtl == bidiRun.isRtl;
    }

    @Override
    public final int hashCode() {
        // Booleans add 1231 or 1237, as Boolean.hashCode does; for start 2, end 5, right to left:
        // (2*31+5)*31+1231 = 3308.
        return ((this.start * 31 + this.end) * 31 + (this.isRtl ? 1231 : 1237));
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("BidiRun(start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", isRtl=");
        return sb.append(this.isRtl).append(')').toString();
    }
}
