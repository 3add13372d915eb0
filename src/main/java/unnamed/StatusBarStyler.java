/*
 * Colors a window's status and navigation bars, lays content out edge to edge, and sets the look
 * of the bar icons through a controller chosen by SDK level.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class StatusBarStyler extends AndroidUtils {
    @Override
    public void updateWindowState(SystemBarColors statusBarColors, SystemBarColors navBarColors, Window window, View view, boolean lightStatus, boolean lightNav) {
        statusBarColors.getClass();
        navBarColors.getClass();
        window.getClass();
        view.getClass();
        // Passing false lets the window content draw behind the system bars.
        Point2.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(lightStatus ? statusBarColors.lightColor : statusBarColors.normalColor);
        window.setNavigationBarColor(lightNav ? navBarColors.lightColor : navBarColors.normalColor);
        MultiTypeHolder2 multiTypeHolder2 = new MultiTypeHolder2(view);
        int i = Build.VERSION.SDK_INT;
        // Controller by API level: 35 and up, 30 to 34, 26 to 29, 23 to 25, and a base controller
        // below 23.
        GeneralUtils windowInsetsHelperApi30 = i >= 35 ? new WindowInsetsHelperApi30(window, multiTypeHolder2) : i >= 30 ? new Api30SystemBarController(window, multiTypeHolder2) : i >= 26 ? new Api26SystemBarController(window, multiTypeHolder2) : i >= 23 ? new SystemBarController(window, multiTypeHolder2) : new BaseSystemBarController(window, multiTypeHolder2);
        // With lightStatus true the first call gets false, and with lightNav false the second call
        // gets true.
        windowInsetsHelperApi30.onFocusChanged(!lightStatus);
        windowInsetsHelperApi30.onVisibilityChanged(!lightNav);
    }
}
