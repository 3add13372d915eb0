package unnamed;

import android.content.pm.ShortcutInfo;

/**
 * A shortcut handed over by a pin request (LauncherApps.PinItemRequest), kept for installing it
 * and for drawing its icon.
 */
public final class PinItemShortcut {
    public final ShortcutInfo shortcutInfo;

    public PinItemShortcut(ShortcutInfo shortcutInfo) {
        this.shortcutInfo = shortcutInfo;
    }
}
