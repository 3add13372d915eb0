/*
 * Prepares a window by setting layout mode 1 on its attributes.
 */
package unnamed;

import android.view.Window;

public class FlagWindowStyle extends StatusBarStyler {

    @Override
    public void prepareWindow(Window window) {
        StatusBarSetter.applyLayoutMode(window.getAttributes(), 1);
    }
}
