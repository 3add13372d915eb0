/*
 * Builds a 0-to-1 animator that moves one folder preview item between two preview positions. Only
 * when the icon's preview style is a FolderPreviewRenderer does it lay out the renderer's tail
 * item at the from and to centres, keeping the start scale and offsets in fields and passing the
 * end ones to the update listener. With any other style, animator stays null.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.r.launcher.FolderIcon;

public final class FolderIconAnimator {

    public ValueAnimator animator;
    public float startLeft;
    public float startTop;
    public float startScale;

    public FolderIconAnimator(FolderIcon folderIcon, PreviewItem preview,
                              int to_cx, int to_cy, int from_cx, int from_cy, int duration, AnimatorCallback animatorCallback) {
        AnimatedTarget style = folderIcon.previewStyle;
        if (style instanceof FolderPreviewRenderer) {
            FolderPreviewRenderer renderer = (FolderPreviewRenderer) style;

            PreviewItem pre = renderer.tailItem;
            // The tail item serves as scratch space and takes the moving item's index, so both
            // layouts compute positions for that index.
            pre.index = preview.index;
            PreviewItem preview2 = renderer.layoutItem(from_cx, from_cy, pre);
            startScale = preview2.scale;
            startLeft = preview2.transX;
            startTop = preview2.transY;
            // Lays out the same tail item again, which is why the start values are copied into
            // fields first.
            PreviewItem preview3 = renderer.layoutItem(to_cx, to_cy, renderer.tailItem);
            float finalScale = preview3.scale;
            float finalLeft = preview3.transX;
            float finalTop = preview3.transY;

            animator = AnimUtil.ofFloat(0.0f, 1.0f);
            animator.addUpdateListener(new FolderIconAnimatorUpdater(
                    this, preview, finalLeft, finalTop, finalScale, folderIcon));

            animator.setDuration(duration);
            if (animatorCallback != null) {
                // The callback is only attached when one is given; without it the animator has no
                // end listener.
                animator.addListener(new AnimatorCallback(renderer, 3, animatorCallback, false));
            }
        }
    }
}
