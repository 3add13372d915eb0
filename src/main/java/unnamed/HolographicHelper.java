package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * The pressed/focused glow of the holographic views: while an image (or the view that holds it)
 * is pressed or focused, the image is drawn tinted with the holo highlight colour; otherwise it is
 * drawn plain.
 */
public final class HolographicHelper {
    /** Holo blue at half opacity. */
    public static final int HIGHLIGHT_COLOR = 0x8033B5E5;

    public final Context context;

    public HolographicHelper(Context context) {
        this.context = context;
    }

    /** Tints or clears image according to its own and its parent's pressed or focused state. */
    public void updateImageState(ImageView image) {
        if (image == null) {
            return;
        }
        boolean active = image.isPressed() || image.isFocused();
        if (image.getParent() instanceof View) {
            View parent = (View) image.getParent();
            active |= parent.isPressed() || parent.isFocused();
        }
        if (active) {
            image.setColorFilter(HIGHLIGHT_COLOR);
        } else {
            image.clearColorFilter();
        }
    }

    /** The effect of a holographic image view drawn over its own content. */
    public void drawEffect(ImageView view) {
        updateImageState(view);
    }
}
