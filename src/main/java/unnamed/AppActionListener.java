package unnamed;

import android.graphics.Rect;

/** Told by SearchAppsAdapter when an app of its list is long-pressed: the item and the pressed view's bounds on screen. */
public interface AppActionListener {
    void onAppLongClick(AppItem2 item, Rect bounds);
}
