/*
 * Static helper that applies the given PointerIcon to a view.
 */
package unnamed;

import android.view.PointerIcon;
import android.view.View;

public abstract class PointerIconUtil {
    public static void applyPointerIcon(View view, PointerIcon pointerIcon) {
        view.setPointerIcon(pointerIcon);
    }
}
