/*
 * Outline provider whose mode selects where the corner radius comes from: an ArrowPopup's corner
 * radius, a RoundImageView's radius, or a SmoothImageView's effective radius. The target view must
 * be the type its mode expects, or the cast in getOutline throws ClassCastException.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.collection.dalnorio.views.RoundImageView;
import com.welrovan.cmnwidgetsdk.view.SmoothImageView;
import com.r.launcher.popup.ArrowPopup;

public final class RadiusOutlineProvider extends ViewOutlineProvider {
    public final int mode;
    public final View target;

    public RadiusOutlineProvider(int i, View view) {
        this.mode = i;
        this.target = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        View imageView;
        switch (this.mode) {
            case 0:
                // Uses the laid-out width and height of the view being outlined, not those of
                // target.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ((ArrowPopup) this.target).mCornerRadius);
                return;
            case 1:
                view.getMeasuredHeight();
                // Mode 1 uses the measured size instead of the laid-out size.
                Rect rect = new Rect(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                outline.setRoundRect(rect, ((RoundImageView) this.target).radius);
                return;
            case 2:
                imageView = this.target;
                // A radius of 0 or less falls back to a plain rectangle. A radius of 12, for
                // example, gives corners of radius 12.0.
                if (((SmoothImageView) imageView).effectiveRadius() <= 0) {
                    outline.setRect(0, 0, view.getWidth(), view.getHeight());
                    return;
                } else {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), (float) ((SmoothImageView) this.target).effectiveRadius());
                    return;
                }
            default:
                // Same as mode 2: any mode other than 0 and 1 treats target as a SmoothImageView.
                imageView = this.target;
                if (((SmoothImageView) imageView).effectiveRadius() <= 0) {
                    outline.setRect(0, 0, view.getWidth(), view.getHeight());
                    return;
                } else {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), (float) ((SmoothImageView) this.target).effectiveRadius());
                    return;
                }
        }
    }
}
