package unnamed;

import com.r.launcher.BubbleTextView;

/**
 * Keeps a calendar icon showing today's date: when the date changes, the icon's shortcut is
 * applied again, which draws its icon anew.
 */
public final class BubbleTextUpdater {
    public final BubbleTextView view;

    public BubbleTextUpdater(BubbleTextView view) {
        this.view = view;
    }

    public void onDateChanged() {
        Object tag = view.getTag();
        if (tag instanceof ShortcutInfo2) {
            IconCache iconCache = LauncherAppState.getInstance(view.getContext()).iconCache;
            view.applyShortcutInfo((ShortcutInfo2) tag, iconCache);
        } else {
            view.invalidate();
        }
    }
}
