/* Stand-in for AndroidAutoSize (me.jessyan:autosize), which Maven Central does not serve: only the
 * members the app calls. The stand-in never changes densities, so there is nothing to cancel. */
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSize {
    private AutoSize() {
    }

    public static void cancelAdapt(Activity activity) {
    }
}
