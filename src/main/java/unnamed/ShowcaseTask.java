/*
 * Runs one of three actions on a SidebarSwitchHandle, selected by type, as a Runnable that can be
 * posted. Type 0 refreshes the icon with updateIcon(false) unless a hide is pending. Type 1 posts
 * a TaskRunner3 of kind 14 to the container unless the handle is animating, and then marks it as
 * on the left side. Any other type records the showcase as done and marks the handle initialized.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Point;

public final class ShowcaseTask implements Runnable {

    // Selects which task is run on the handle
    public final int type;

    public final SidebarSwitchHandle handle;

    public ShowcaseTask(SidebarSwitchHandle sidebarSwitchHandle, int i) {
        this.type = i;
        this.handle = sidebarSwitchHandle;
    }

    @Override
    public final void run() {
        int i = this.type;
        SidebarSwitchHandle sidebarSwitchHandle = this.handle;
        switch (i) {
            case 0:
                if (!sidebarSwitchHandle.pendingHide) {
                    sidebarSwitchHandle.updateIcon(false);
                    break;
                }
                break;
            case 1:
                if (!sidebarSwitchHandle.animating) {
                    sidebarSwitchHandle.container.post(new TaskRunner3(this, 14));
                }
                // leftSide becomes true whether or not the post happened.
                sidebarSwitchHandle.leftSide = true;
                return;
            default:
                SharedPreferences sharedPrefs = sidebarSwitchHandle.prefs;
                // A missing key reads as true, so this block runs only when the key is stored as
                // false. commit() writes synchronously before the display size is read. In both
                // paths initialized ends up true.
                if (!sharedPrefs.getBoolean("showcase_handle_done", true)) {
                    sharedPrefs.edit().putBoolean("showcase_handle_done", true).commit();
                    Point point = new Point();
                    sidebarSwitchHandle.windowManager.getDefaultDisplay().getSize(point);
                    sidebarSwitchHandle.initialized = true;
                    return;
                }
                sidebarSwitchHandle.initialized = true;
                return;
        }
    }
}
