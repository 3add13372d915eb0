/*
 * Supplies a rounded-rectangle outline sized from the wrapped ImageFilterView rather than the view
 * passed to getOutline, with kind choosing a relative or an absolute corner radius.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class RoundOutlineProvider2 extends ViewOutlineProvider {
    public final int kind;
    public final ImageFilterView view;

    public RoundOutlineProvider2(ImageFilterView imageFilterView, int kind) {
        this.kind = kind;
        this.view = imageFilterView;
    }

    @Override
    public final void getOutline(View target, Outline outline) {
        int kind = this.kind;
        ImageFilterView imageFilterView = this.view;
        switch (kind) {
            case 0:
                // Corner radius given as a fraction of the shorter side
                int width = imageFilterView.getWidth();
                int height = imageFilterView.getHeight();
                // For example 200 × 100 with roundPercent 0.5 gives radius 100 × 0.5 / 2 = 25; a
                // percent of 1 makes the short sides fully round.
                outline.setRoundRect(0, 0, width, height, Math.min(width, height) * imageFilterView.getRoundPercent() / 2.0f);
                return;
            default:
                // Any other kind uses the view's round value directly as the radius in pixels.
                outline.setRoundRect(0, 0, imageFilterView.getWidth(), imageFilterView.getHeight(), imageFilterView.getRound());
                return;
        }
    }
}
