/*
 * Static int table sized to the length of ViewUtils.copyPrefix(3), with entry 0 set to 1.
 */
package unnamed;

public abstract class OrdinalLookup {
    public static final int[] ordinalIndex;

    static {
        int[] iArr = new int[ViewUtils.copyPrefix(3).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        ordinalIndex = iArr;
    }
}
