/*
 * Holds one shared array of three integer attribute ids.
 */
package unnamed;

public abstract class StyleableAttrIds {
    public static final int[] STYLEABLE_IDS = new int[]{2130969612, 2130969777, 2130969970};
}
