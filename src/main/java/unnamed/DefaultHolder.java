/*
 * Holds one shared ScaleAndLoader instance constructed with the argument zero.
 */
package unnamed;

public final class DefaultHolder {
  public static final ScaleAndLoader ZERO = new ScaleAndLoader(0);
}
