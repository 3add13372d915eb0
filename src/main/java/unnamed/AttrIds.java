/*
 * Holds two fixed attribute-id arrays, of two and four entries.
 */
package unnamed;

public abstract class AttrIds {
   public static final int[] ATTRS_PAIR = new int[]{2130969251, 2130969348};
   public static final int[] ATTRS_QUAD = new int[]{2130969247, 2130969250, 2130969514, 2130969754};
}
