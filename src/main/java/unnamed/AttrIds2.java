/*
 * Two static int arrays of fixed constants. The references are final, but the arrays are shared
 * and any caller can change their elements.
 */
package unnamed;

public abstract class AttrIds2 {

    public static final int[] styleableAttrs = {
            2130969385, 2130970029
    };

    public static final int[] styleableExtraAttrs = {
            16842931, 2130969399, 2130969400,
            2130969401, 2130969450, 2130969461,
            2130969462
    };
}
