/*
 * Keeps a blur background lined up with its view as the screen scrolls. On each scroll callback it
 * reads the view's on-screen position. When the vertical coordinate differs from the one last
 * stored on the view, it pushes the new value into the view's BlurBackgroundDrawable as translateY
 * and asks for a redraw. Mode 0 expects a BlurConstraintLayout and any other mode a BlurView, so
 * the mode and the view must agree or the cast fails.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.midelor.blur.util.BlurConstraintLayout;
import com.midelor.blur.util.BlurView;

public final class BlurScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    /**
     * 0 selects the BlurConstraintLayout path; every other value selects the BlurView path.
     */
    public final int mode;
    public final View target;

    public BlurScrollListener(int mode, View view) {
        this.mode = mode;
        this.target = view;
    }

    @Override
    public final void onScrollChanged() {
        int i = this.mode;
        View view = this.target;
        switch (i) {
            case 0:
                BlurConstraintLayout blurConstraintLayout = (BlurConstraintLayout) view;
                int[] location = blurConstraintLayout.location;
                // Without a drawable there is nothing to move, so the position is not even read.
                if (blurConstraintLayout.blurDrawable == null) {
                    return;
                }
                blurConstraintLayout.getLocationOnScreen(location);
                int y = location[1];
                // Skipping equal positions avoids a redraw on scrolls that did not move this view.
                if (y != blurConstraintLayout.lastScreenY) {
                    blurConstraintLayout.lastScreenY = y;
                    BlurBackgroundDrawable blurBackgroundDrawable = blurConstraintLayout.blurDrawable;
                    blurBackgroundDrawable.translateY = y;
                    blurBackgroundDrawable.invalidateSelf();
                    break;
                }
                break;
            default:
                BlurView blurView = (BlurView) view;
                int[] location2 = blurView.location;
                if (blurView.blurDrawable == null) {
                    return;
                }
                blurView.getLocationOnScreen(location2);
                int y2 = location2[1];
                if (y2 < 0) {
                    // Wrap negative positions back into the visible screen height
                    location2[1] = y2 + blurView.getResources().getDisplayMetrics().heightPixels;
                }
                // Example: y2 = -300 on a 2000-pixel-tall display becomes 1700 before the
                // comparison.
                float f = location2[1];
                if (f != blurView.lastScreenY) {
                    blurView.lastScreenY = f;
                    BlurBackgroundDrawable blurBackgroundDrawable2 = blurView.blurDrawable;
                    blurBackgroundDrawable2.translateY = f;
                    blurBackgroundDrawable2.invalidateSelf();
                    break;
                }
                break;
        }
    }
}
