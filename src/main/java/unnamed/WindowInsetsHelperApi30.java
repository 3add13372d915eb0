/*
 * A system-bar helper that reads the appearance and sets the behavior through a
 * WindowInsetsController. It can be built from a window or from a controller.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsHelperApi30 extends Api30SystemBarController {
    @Override
    public final boolean isAppearanceLightStatusBars() {
        // 0x8 is WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, and the status bars count as
        // light when that bit is set.
        return (this.insetsController.getSystemBarsAppearance() & 0x8) != 0x0;
    }
    
    @Override
    public final void setShowTransientBarsBySwipe() {
        // 2 is BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, so hidden bars reappear briefly when the
        // user swipes.
        this.insetsController.setSystemBarsBehavior(2);
    }
    
    public WindowInsetsHelperApi30(final Window window, final ActivityHolder activityHolder) {
        super(window, activityHolder);
    }
    
    public WindowInsetsHelperApi30(final WindowInsetsController windowInsetsController, final ActivityHolder activityHolder) {
        super(windowInsetsController, activityHolder);
    }
}
