package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Where one icon sits in a folder icon's preview: offset, scale and the white overlay alpha it is
 * drawn with, the icon itself, and the animator that is moving it, if any.
 */
public class PreviewItem {
    public float transX;
    public float transY;
    public float scale;
    public float overlayAlpha;
    public Drawable drawable;
    public FolderIconAnimator animation;
    /** The item's place in the preview, 0 the first. */
    public int index;

    public PreviewItem(float transX, float transY, float scale, float overlayAlpha) {
        this.transX = transX;
        this.transY = transY;
        this.scale = scale;
        this.overlayAlpha = overlayAlpha;
    }
}
