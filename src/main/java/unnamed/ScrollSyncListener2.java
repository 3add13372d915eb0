/*
 * A scroll listener that, depending on mode, either forwards to an AutofillView or keeps a
 * ScrimView's blur drawable aligned with where the view sits on screen. In the ScrimView case the
 * drawable is shifted and redrawn only when the on-screen x or y has changed since the last
 * scroll.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.r.launcher.ScrimView;

public final class ScrollSyncListener2 implements ViewTreeObserver.OnScrollChangedListener {
    public final int mode;

    public final View target;

    public ScrollSyncListener2(int mode, View view) {
        this.mode = mode;
        target = view;
    }

    @Override
    public final void onScrollChanged() {
        int currentMode = mode;
        View view = target;
        switch (currentMode) {
            case 0:
                ((AutofillView) view).onParentScrolled();
                return;
            // Every mode other than 0 treats target as a ScrimView.
            default:
                ScrimView scrimView = (ScrimView) view;
                BlurBackgroundDrawable blurBgDrawable = scrimView.blurDrawable;
                int[] location = scrimView.location;
                // Without a blur drawable there is nothing to move, so the position is not even
                // measured.
                if (blurBgDrawable != null) {
                    // Writes into the ScrimView's own location array, which is reused on every
                    // scroll.
                    scrimView.getLocationOnScreen(location);
                    if (location[1] < 0) {
                        // A negative y is wrapped by the screen height: y -100 on a
                        // 2000-pixel-high display becomes 1900.
                        location[1] = scrimView.getResources().getDisplayMetrics().heightPixels + location[1];
                    }
                    int y = location[1];
                    float f = y;
                    // The y and x comparisons are made separately, so a scroll that moves both
                    // invalidates the drawable twice.
                    if (f != scrimView.lastScreenY) {
                        scrimView.lastScreenY = f;
                        blurBgDrawable.translateY = f;
                        blurBgDrawable.invalidateSelf();
                    }
                    int x = location[0];
                    if (x != scrimView.lastX) {
                        scrimView.lastX = x;
                        blurBgDrawable.extraOffsetX = x;
                        blurBgDrawable.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
