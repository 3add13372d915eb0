/*
 * Static flags: whether the device runs API 27 or later, plus a mutable Method field and a boolean
 * that start as null and false.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class SdkCompat {
    public static final boolean isApi27OrLater = Build.VERSION.SDK_INT >= 27;
    public static Method exemptMethod;
    public static boolean hiddenApiExempted;
}
