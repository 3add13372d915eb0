package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Dark status bar icons for screens whose status bar is light.
 */
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    public static void apply(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
