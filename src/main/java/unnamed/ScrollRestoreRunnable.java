/*
 * Restores a saved vertical scroll in two steps. Mode 0 posts a mode-1 copy of itself when a
 * Bundle exists, and that copy applies SCROLL_POSITION_Y.
 */
package unnamed;

import android.os.Bundle;

public final class ScrollRestoreRunnable implements Runnable {
    public final IconThemePickerFragment host;
    public final Bundle state;
    public final int mode;

    public ScrollRestoreRunnable(IconThemePickerFragment iconThemePickerFragment, Bundle bundle, int mode) {
        this.mode = mode;
        this.host = iconThemePickerFragment;
        this.state = bundle;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Bundle bundle = this.state;
        IconThemePickerFragment iconThemePickerFragment = this.host;
        switch (i) {
            case 0:
                if (bundle != null) {
                    // Posting puts the second step on the view's queue, after any work already
                    // waiting there.
                    iconThemePickerFragment.scrollContainer.post(new ScrollRestoreRunnable(iconThemePickerFragment, bundle, 1));
                }
                return;
            default:
                // Any non-zero mode lands here. Only mode 0 creates mode-1 runs, and only with a
                // non-null bundle.
                iconThemePickerFragment.scrollContainer.setScrollY(bundle.getInt("SCROLL_POSITION_Y"));
                return;
        }
    }
}
