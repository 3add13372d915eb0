package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.r.launcher.DragLayer;
import com.r.launcher.DragView;
import com.r.launcher.FolderIcon;

/**
 * The preview of a folder that may not have a cover drawn (FolderInfo.visible unset): the icon's
 * preview background already shows the first item, so nothing is drawn over it, and a dropped
 * item flies into the icon's centre and fades out.
 */
public final class FolderPreviewBasic extends AnimatedTarget {

    public FolderPreviewBasic(FolderIcon folderIcon) {
        super(folderIcon);
    }

    @Override
    public int getStyleId() {
        return -1;
    }

    @Override
    public int getBackgroundResource() {
        return 0;
    }

    @Override
    public void updateLayout(int drawableSize, int totalSize) {
    }

    @Override
    public void drawPreview(Canvas canvas) {
    }

    @Override
    public void animateFirstItem(Drawable drawable, int duration, AnimationCallback callback) {
        if (callback != null) {
            callback.onAnimationEnd(null);
        }
    }

    @Override
    public void onDrop(DragLayer dragLayer, DragView dragView, Rect from, Rect to, float scale, int index, Runnable onComplete) {
        to.offset(to.width() / 2 - dragView.getMeasuredWidth() / 2, to.height() / 2 - dragView.getMeasuredHeight() / 2);
        dragLayer.animateView(dragView, from, to, 0f, scale * 0.5f, scale * 0.5f, 400,
                new DecelerateInterpolator(2), new AccelerateInterpolator(2), onComplete, 0, null);
    }
}
