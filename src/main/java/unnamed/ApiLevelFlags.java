/*
 * Records once, when the class loads, whether the device runs Android API level 34 or later.
 */
package unnamed;

import android.os.Build;

public abstract class ApiLevelFlags {
    public static final boolean IS_API_34_OR_LATER;

    static {
        IS_API_34_OR_LATER = Build.VERSION.SDK_INT >= 34;
    }
}
