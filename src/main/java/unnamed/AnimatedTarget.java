package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.r.launcher.DragView;
import com.r.launcher.DragLayer;
import com.r.launcher.FolderIcon;

/**
 * A folder icon's preview style (the "pref_folder_preview_style" setting, one subclass a style):
 * it lays out and draws the first items over the icon, animates the first item into place when
 * the folder is made, and animates a dropped item into its slot.
 */
public abstract class AnimatedTarget {
    public static final Rect sTempRect = new Rect();
    /** Scratch rects for saving a shared drawable's bounds while it is drawn smaller. */
    public static final Rect tempRect = new Rect();
    public static final Rect tempBounds = new Rect();

    public final FolderIcon folderIcon;
    /** Set while the first item animates in. */
    public boolean animating;
    public PreviewItem currentItem;
    public PreviewItem nextItem;
    public int lastIndex;

    public AnimatedTarget(FolderIcon folderIcon) {
        this.folderIcon = folderIcon;
    }

    /** The style's number in "pref_folder_preview_style". */
    public abstract int getStyleId();

    /** The background drawn behind the preview, 0 for none. */
    public abstract int getBackgroundResource();

    /** Sizes the preview for icons of drawableSize drawn in an icon totalSize wide. */
    public abstract void updateLayout(int drawableSize, int totalSize);

    public abstract void drawPreview(Canvas canvas);

    /** Moves the first item's icon from where it stood into its preview slot. */
    public abstract void animateFirstItem(Drawable drawable, int duration, AnimationCallback callback);

    /** Flies the dragged view from the rect from into slot index, then runs onComplete. */
    public abstract void onDrop(DragLayer dragLayer, DragView dragView, Rect from, Rect to, float scale, int index, Runnable onComplete);

    /** Sizes the preview for the drawable's icon size within this icon's width. */
    public final void prepareDrawable(Drawable drawable) {
        updateLayout(drawable.getIntrinsicWidth(), folderIcon.getMeasuredWidth());
    }
}
