/*
 * Holds two shared Interpolator2 instances, built with arguments 5 and 6.
 */
package unnamed;

public final class ConstantsHolder {
     public static final Interpolator2 pool5 = new Interpolator2(5);
     public static final Interpolator2 pool6 = new Interpolator2(6);
}
