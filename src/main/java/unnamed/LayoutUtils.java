package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutUtils {

    /**
     * Returns true if the view, or any view below it, is running a layout transition change.
     */
    public static boolean isLayoutChanging(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup self = (ViewGroup) view;
            LayoutTransition layoutTransition = self.getLayoutTransition();
            if ((layoutTransition != null) && layoutTransition.isChangingLayout()) {
                return true;
            }
            // Depth-first search that stops at the first match. Views that are not ViewGroups
            // never count as changing.
            int count = self.getChildCount();
            for (int i = 0; i < count; i++) {
                if (isLayoutChanging(self.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Match-parent layout params with all margins set to zero.
     */
    public static final ViewGroup.MarginLayoutParams sZeroMargins =
            new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    static {
        // This instance is shared and mutable, so callers must copy it rather than change it.
        sZeroMargins.setMargins(0, 0, 0, 0);
    }
}
