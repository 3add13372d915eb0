/*
 * Holds a shared accessibility key and reports magnifier support, which needs API level 28 or
 * higher.
 */
package unnamed;

import android.os.Build;

public abstract class MagnifierCompat {
  public static final AccessibilityKey magnifierPositionInRootKey = new AccessibilityKey("MagnifierPositionInRoot");

  public static boolean isMagnifierSupported() {
    return Build.VERSION.SDK_INT >= 28;
  }
}
