/*
 * Static helper that passes the given importance value to the view's
 * setImportantForContentCapture.
 */
package unnamed;

import android.view.View;

public abstract class ContentCaptureUtil {
    public static void setContentCaptureImportance(View view, final int importance) {
        view.setImportantForContentCapture(importance);
    }
}
