package unnamed;

import java.util.List;

/**
 * Small helpers for the 1-based state codes that the when-branches switch on.
 */
public final class StringCase {
    private StringCase() {
    }

    /** A 1-based code as a 0-based index: 1 gives 0. */
    public static int toZeroBased(int code) {
        return code - 1;
    }

    /** The element n places from the end: 1 gives the last one. */
    public static Object getFromEnd(int n, List list) {
        return list.get(list.size() - n);
    }
}
