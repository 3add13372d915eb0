/*
 * Describes a range in a KeyedTypeProvider by start index and size, and checks both values when it
 * is built.
 */
package unnamed;

public final class ListRange {

    public final KeyedTypeProvider source;

    public final int size;

    public final int startIndex;

    public ListRange(int startIndex, int size, KeyedTypeProvider source) {
        this.startIndex = startIndex;
        this.size = size;
        this.source = source;
        // Fields are assigned before the checks. If the helper returns, throw null still ends the
        // constructor abnormally. Example: startIndex 0 with size 0 is rejected.
        if (startIndex < 0) {
            ApiCompat2.throwIllegalArgumentWithObject("startIndex should be >= 0, but was " + startIndex);
            throw null;
        }
        if (size <= 0) {
            ApiCompat2.throwIllegalArgumentWithObject("size should be >0, but was " + size);
            throw null;
        }
    }

}
