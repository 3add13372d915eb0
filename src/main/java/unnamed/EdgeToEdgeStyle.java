/*
 * Sets a window up edge to edge. Content is laid out behind the system bars, the status bar takes
 * the dark or light color, and the navigation bar always takes its dark color. A controller chosen
 * by SDK level then sets the status bar icon style.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class EdgeToEdgeStyle extends AndroidUtils {
    @Override
    public void updateWindowState(SystemBarColors statusBarColors, SystemBarColors navigationBarColors, Window window, View view, boolean isDark, boolean navigationDark) {
        Point2.setDecorFits(window, false);
        window.setStatusBarColor(isDark ? statusBarColors.darkColor : statusBarColors.lightColor);
        window.setNavigationBarColor(navigationBarColors.darkColor);
        MultiTypeHolder2 multiTypeHolder2 = new MultiTypeHolder2(view);
        // Thresholds 35, 30, 26 and 23 pick the newest controller the device supports; the flag
        // passed is !isDark, so a dark style turns light-status-bar mode off.
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 35 ? new WindowInsetsHelperApi30(window, multiTypeHolder2)
                : sdkInt >= 30 ? new Api30SystemBarController(window, multiTypeHolder2)
                : sdkInt >= 26 ? new Api26SystemBarController(window, multiTypeHolder2)
                : sdkInt >= 23 ? new Api23SystemBarController(window, multiTypeHolder2)
                : new BaseSystemBarController(window, multiTypeHolder2)).setLightStatusBar(!isDark);
    }
}
