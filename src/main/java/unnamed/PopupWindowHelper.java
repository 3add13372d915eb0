/*
 * Static pass-through to PopupWindow.getMaxAvailableHeight, forwarding anchor, offset and flag
 * unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupWindowHelper {
    public static int maxAvailableHeight(PopupWindow popupWindow, View view, int yOffset, boolean fallbackToScreenHeight) {
        return popupWindow.getMaxAvailableHeight(view, yOffset, fallbackToScreenHeight);
    }
}
