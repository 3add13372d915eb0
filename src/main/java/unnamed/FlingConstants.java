/*
 * Holds the exponent x for which 0.9^x equals 0.78, about 2.358.
 */
package unnamed;

public abstract class FlingConstants {
   public static final float FLING_DECAY = (float)(Math.log(0.78D) / Math.log(0.9D));
}
