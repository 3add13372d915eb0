/*
 * Most string methods here reduce to Java string concatenation, so a null prefix, value or suffix
 * is written as "null" and an int is written in decimal. The two-argument and three-argument
 * overloads differ in order: all-String versions keep the written order, while those taking a
 * value first put the prefix before it. The hash steps fold one float into a running int the way a
 * generated hashCode does. The error helpers only build ClassCastExceptions; they do not throw
 * them.
 */
package unnamed;

import java.util.Iterator;

/**
 * The shared string-building and hash-step helpers that the compiled code calls in place of inline
 * StringBuilder chains: (value, prefix[, suffix]) gives prefix + value + suffix; the hash steps give
 * (h + bits(f)) * m as in a generated hashCode.
 */
public final class StringUtils {
    private StringUtils() {
    }

    // ---- prefix + value [+ suffix] ----

    public static String concat(String a, String b) {
        // Written order, a then b: concat("ab", "cd") gives "abcd".
        return a + b;
    }

    /**
     * A call with two Strings resolves to the (String, String) overload because it is more
     * specific, so concat("x", "p") gives "xp", not "px"; this overload is reached only when the
     * first argument is not statically a String.
     */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * An int first argument cannot match the all-String overload and boxes into this one:
     * concat(5, "id_", "_x") gives "id_5_x".
     */
    public static String concat(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendTo(Object value, String prefix) {
        return prefix + value;
    }

    public static String concatValue(Object value, String prefix) {
        return prefix + value;
    }

    /**
     * A negative value keeps its sign: (-3, "item") gives "item-3".
     */
    public static String concatStringInt(int value, String prefix) {
        return prefix + value;
    }

    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }

    public static String intOrDefault(int value, String prefix) {
        return prefix + value;
    }

    public static String format(int value, String prefix) {
        return prefix + value;
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    public static String padLeft(int value, String prefix) {
        return prefix + value;
    }

    public static String numbered(int value, String prefix) {
        return prefix + value;
    }

    public static String withIndex(int value, String prefix) {
        return prefix + value;
    }

    public static String indexedName(int value, String prefix) {
        return prefix + value;
    }

    public static String indexedKey(int value, String prefix) {
        return prefix + value;
    }

    public static String prefixedIndex(int value, String prefix) {
        return prefix + value;
    }

    public static String buildKey(int value, String prefix) {
        return prefix + value;
    }

    public static String buildIdName(int value, String prefix) {
        return prefix + value;
    }

    /**
     * For example (2, "img_", ".png") gives "img_2.png".
     */
    public static String buildImageName(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrappedIndex(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatWithNumber(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String formatLevel(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String buildFormatPattern(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Returns the builder unfinished so the caller can keep appending, for example through
     * buildString.
     */
    public static StringBuilder builder(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** Appends value and suffix to sb and returns the whole text. */
    public static String buildString(StringBuilder sb, int value, String suffix) {
        // sb is changed in place, so the caller's builder keeps the appended text and a second
        // call appends again.
        return sb.append(value).append(suffix).toString();
    }

    public static String appendAndBuild(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendPair(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /** str written num times in a row. */
    public static String repeat(int num, String str) {
        StringBuilder sb = new StringBuilder();
        // A num of zero or less skips the loop and gives "".
        for (int i = 0; i < num; i++) {
            sb.append(str);
        }
        return sb.toString();
    }

    // ---- hash steps ----

    public static int hashStep(int h, float f, int m) {
        // floatToIntBits gives one value for every NaN and different values for 0.0f and -0.0f, as
        // Float.hashCode does; overflow wraps, e.g. h=0, f=1.0f (bits 1065353216), m=31 gives
        // -1333788672.
        return (h + Float.floatToIntBits(f)) * m;
    }

    public static int hashFloat(int h, float f, int m) {
        return (h + Float.floatToIntBits(f)) * m;
    }

    public static int addHash(int h, float f, int m) {
        return (h + Float.floatToIntBits(f)) * m;
    }

    public static int addFloatHash(int h, float f, int m) {
        return (h + Float.floatToIntBits(f)) * m;
    }

    public static int accumulateHash(int h, float f, int m) {
        return (h + Float.floatToIntBits(f)) * m;
    }

    /** (a + b) * m + c. */
    public static int combineHash(int a, int b, int m, int c) {
        // For example combineHash(1, 2, 31, 4) gives (1 + 2) * 31 + 4 = 97; overflow wraps
        // silently.
        return (a + b) * m + c;
    }

    /** (a + b) * m + c. */
    public static int multiplyAdd(int a, int b, int m, int c) {
        return (a + b) * m + c;
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    // ---- errors of code paths that hold values of an impossible type ----

    /** Takes the first element, which can't be of the expected type, and gives the cast error. */
    public static ClassCastException elementError(Iterator it) {
        // next() advances the iterator and throws NoSuchElementException if it is empty, so
        // callers must pass one with an element.
        Object first = it.next();
        return new ClassCastException(first == null ? "null" : first.getClass().getName());
    }

    public static ClassCastException iteratorError(Iterator it) {
        // Consumes one element of it, exactly as elementError does.
        return elementError(it);
    }

    public static ClassCastException failure(Object value) {
        // Returns rather than throws; the message is the value's runtime class name, or "null".
        return new ClassCastException(value == null ? "null" : value.getClass().getName());
    }
}
