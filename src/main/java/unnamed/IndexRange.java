/*
 * Immutable pair of start and end indices, checked on construction so start is at least zero and
 * end is not below start, with value equality and an Interval(...) string form.
 */
package unnamed;

public final class IndexRange {
    public final int start;
    public final int end;

    public IndexRange(int start,int end) {
        this.start = start;
        this.end = end;
		if (start < 0){
            ApiCompat2.throwIllegalArgument("negative start index");
			throw null;
		}
        if (end < start) {
            ApiCompat2.throwIllegalArgument("end index greater than start");
			throw null;
        }
    }

	@Override
    public String toString() {
        return ViewUtils.appendAndClose(new StringBuilder("Interval(start=").append(start).append(", end="), end, ')');
    }

    public int hashCode() {
        // Mixes start with the multiplier 31; for example, (2, 5) hashes to 67.
        return start * 31 + end;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IndexRange)) {
            return false;
        }
        if (!(start == ((IndexRange) obj).start)) {
            return false;
        }
        if (!(end == ((IndexRange)obj).end)) {
            return false;
        }
        return true;
	}
}
