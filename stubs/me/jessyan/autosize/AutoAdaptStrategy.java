/* Stand-in for AndroidAutoSize (me.jessyan:autosize), which Maven Central does not serve: the
 * strategy interface as the app's implementation overrides it. */
package me.jessyan.autosize;

import android.app.Activity;

public interface AutoAdaptStrategy {
    void applyAdapt(Object target, Activity activity);
}
