/*
 * Runs a view's system-window inset handling on a given rect: rectIn is wrapped as system window
 * insets, the view's computeSystemWindowInsets fills rectOut with the part applied to the view
 * itself, and rectIn is overwritten with the insets left for its children. Needs Android 10 or
 * later for WindowInsets.Builder and Insets.of.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
    public static void computeInsets(View view, Rect rectIn, Rect rectOut) {
        WindowInsets windowInsets = (new WindowInsets.Builder()).setSystemWindowInsets(android.graphics.Insets.of(rectIn)).build();
        Insets insets = view.computeSystemWindowInsets(windowInsets, rectOut).getSystemWindowInsets();
        rectIn.set(insets.left, insets.top, insets.right, insets.bottom);
    }
}
