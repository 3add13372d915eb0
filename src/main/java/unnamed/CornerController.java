package unnamed;

import android.content.Context;

/**
 * Keeps the rounded-corners overlay that is on screen in step with the corner settings.
 * cornerActive is set while the corners are on (the screen-off receiver sets it too).
 */
public final class CornerController {
    public final Context context;
    public boolean cornerActive;

    public CornerController(Context context) {
        this.context = context;
    }

    /**
     * Redraws the overlay on screen, if there is one: radiusChanged re-reads the stored radius,
     * otherwise the corners are only drawn again. The overlay is redrawn in place, so recreate
     * needs nothing further.
     */
    public void refresh(boolean recreate, boolean radiusChanged, boolean styleChanged) {
        CornerOverlayView view = CornerOverlayView.current.get();
        cornerActive = view != null;
        if (view == null) {
            return;
        }
        if (radiusChanged) {
            view.readRadius();
        } else {
            view.invalidate();
        }
    }
}
