/*
 * Observes changes for a WallpaperTabFragment and reloads the fragment's online wallpaper view
 * whenever a value arrives. Mode only chooses whether the value is cast to Unit or to Event, and
 * the reload is skipped while the view is null.
 */
package unnamed;

import kotlin.Unit;

public final class ChangeObserver implements Observer {
    public final int mode;
    public final WallpaperTabFragment owner;

    public ChangeObserver(WallpaperTabFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        WallpaperTabFragment owner = this.owner;
        switch (mode) {
            case 0: {
                // A value of another type throws ClassCastException here before any reload.
                // Otherwise the value is not used.
                Unit unit = (Unit) value;
                WallpaperOnlineView onlineView = owner.onlineView;
                if (onlineView != null) {
                    onlineView.reloadWallpapers();
                }
                break;
            }
            default: {
                Event event = (Event) value;
                WallpaperOnlineView onlineView = owner.onlineView;
                if (onlineView != null) {
                    onlineView.reloadWallpapers();
                }
                break;
            }
        }
    }
}
