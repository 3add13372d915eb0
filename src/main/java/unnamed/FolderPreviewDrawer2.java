/*
 * Draws a folder icon's closed-state preview as a grid of up to four item icons, and animates a
 * drop and the first item into that grid. updateLayout derives previewSize, innerSize and the two
 * offsets from the icon size. obtainPreview turns a slot index into a position and scale from
 * those values, and drawPreview paints each slot shifted by the offsets. The single PreviewItem in
 * currentPreview is reused for every slot, so its values hold only until the next obtainPreview
 * call.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.r.launcher.DragView;
import com.r.launcher.DragLayer;
import com.r.launcher.Folder;
import com.r.launcher.FolderIcon;
import com.r.launcher.cool.R;

import java.util.ArrayList;

public final class FolderPreviewDrawer2 extends AnimatedTarget {

    /**
     * Flags 3 add Paint's anti-alias and bitmap-filter bits while drawing, and no flags are
     * cleared.
     */
    public static final PaintFlagsDrawFilter antiAliasFilter = new PaintFlagsDrawFilter(0, 3);

    /**
     * Scratch item that obtainPreview refills for each slot drawn or dropped.
     */
    public PreviewItem currentPreview;
    /**
     * Drawn alone while showingPlaceholder is set; animateFirstItem assigns its drawable, so it
     * must already exist.
     */
    public PreviewItem backgroundPreview;

    public boolean showingPlaceholder;

    /**
     * Side in pixels of one icon before scaling; it is 0 until updateLayout or obtainPreview sets
     * it.
     */
    public int previewSize;
    /**
     * Side of the square that the 2x2 grid fits into.
     */
    public int innerSize;
    /**
     * Height from the last updateLayout, compared there to skip unchanged layouts.
     */
    public int lastHeight;

    /**
     * Pixel shift added to every slot when drawing, set by updateLayout.
     */
    public int offsetX;
    public int offsetY;

    public FolderPreviewDrawer2(FolderIcon icon) {
        super(icon);
    }

    @Override
    public final void drawPreview(Canvas canvas) {
        PreviewItem background = this.backgroundPreview;
        FolderIcon icon = this.folderIcon;
        // An expanded folder draws no preview.
        if(!icon.getFolderInfo().isExpanded) {
            Folder folder = icon.getFolder();
            // Only a null folder, or an empty one with no placeholder, is skipped; an empty folder
            // with a placeholder still draws it.
            if(folder == null || folder.getItemCount() == 0 && !this.showingPlaceholder) {
                return;
            }

            ArrayList<View> items = folder.getItemsInReadingOrder();
            if(this.showingPlaceholder) {
                // prepareDrawable receives the placeholder's drawable, or else the first item's
                // top compound drawable (index 1 of left, top, right, bottom).
                this.prepareDrawable(background.drawable);
            }
            else {
                this.prepareDrawable(((TextView)items.get(0)).getCompoundDrawables()[1]);
            }

            if(this.showingPlaceholder) {
                this.drawPreview(canvas, background);
                return;
            }

            // At most four slots are drawn; each one fills currentPreview, draws it, and leaves it
            // to be overwritten by the next slot.
            int count = Math.min(items.size(), 4);
            for(int index = 0; index < count; ++index) {
                Drawable drawable = ((TextView)items.get(index)).getCompoundDrawables()[1];
                PreviewItem item = this.obtainPreview(index, this.currentPreview);
                this.currentPreview = item;
                item.drawable = drawable;
                this.drawPreview(canvas, item);
            }
        }
    }

    public final PreviewItem obtainPreview(int idx, PreviewItem dst) {
        // Falls back to the default icon box width when no layout pass has set a size yet.
        if(this.previewSize == 0) {
            this.previewSize = Utilities.iconBoxWidth;
        }

        int inner = this.innerSize;
        int size = this.previewSize;
        // Each icon is scaled so that two fit across innerSize; e.g. inner 160 and size 100 give
        // 0.8.
        float scale = inner * 1.0f / (size * 2);
        FolderIcon icon = this.folderIcon;
        float x;
        float y;
        // Slots 0 to 3 form a 2x2 grid with a gap of 5% of previewSize. With size 100 and scale
        // 0.8, slot 3 (column 1, row 1) lands at x = 5 + 80 = 85 and y = 85 plus the label's top
        // padding.
        if(idx < 4) {
            float column = idx % 2;
            x = column * 0.05f * size + size * scale * column;
            float row = idx / 2;
            float rowTop = size * scale * row + icon.folderIconName.getPaddingTop();
            y = row * 0.05f * this.previewSize + rowTop;
        }
        else {
            // Every slot from 4 up shares the position from solveLinear, with half the label's top
            // padding added to y.
            x = CommonUtils.solveLinear(scale, size, inner, 2.0f);
            y = CommonUtils.solveLinear(scale, size, inner, 2.0f) + icon.folderIconName.getPaddingTop() / 2;
        }

        // A null dst yields a new item; otherwise dst is updated in place and returned, so callers
        // store the result either way.
        if(dst == null) {
            dst = new PreviewItem(x, y, scale, 255);
            return dst;
        }

        dst.transX = x;
        dst.transY = y;
        dst.scale = scale;
        dst.overlayAlpha = 255;
        return dst;
    }

    public final void drawPreview(Canvas canvas, PreviewItem item) {
        // Slot position plus the layout offsets; the restore below undoes this transform.
        float x = item.transX + this.offsetX;
        float y = item.transY + this.offsetY;
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(item.scale, item.scale);
        Drawable drawable = item.drawable;
        canvas.setDrawFilter(FolderPreviewDrawer2.antiAliasFilter);
        if(drawable != null) {
            // Bounds are copied into the shared tempRect and put back after drawing, because the
            // drawable may belong to an item's TextView, which lays it out with its own bounds.
            Rect bounds = drawable.getBounds();
            Rect savedBounds = AnimatedTarget.tempRect;
            savedBounds.set(bounds);
            int size = this.previewSize;
            // Drawn as a previewSize square at the origin, so the canvas scale sets its final
            // size.
            drawable.setBounds(0, 0, size, size);
            drawable.setFilterBitmap(true);
            drawable.draw(canvas);
            // Any colour filter on the drawable is removed after drawing.
            drawable.clearColorFilter();
            drawable.setBounds(savedBounds);
        }

        canvas.restore();
    }

    @Override
    public final int getBackgroundResource() {
        return R.drawable.portal_ring_inner_holo;
    }

    @Override
    public final int getStyleId() {
        return 2;
    }

    @Override
    public final void onDrop(DragLayer dragLayer, DragView dragView, Rect from, Rect to, float finalScaleFactor, int index, Runnable postAnimationRunnable) {
        int[] res = new int[2];
        // Adds the layout offsets into the reused item, then takes the slot's centre; e.g. transX
        // 10, scale 0.8 and previewSize 100 give 50, which a finalScaleFactor of 1.5 turns into
        // 75.
        PreviewItem item = this.obtainPreview(index, this.currentPreview);
        this.currentPreview = item;
        item.transX += (float)this.offsetX;
        item.transY += (float)this.offsetY;
        res[0] = Math.round(item.transX + item.scale * ((float)this.previewSize) / 2f);
        res[1] = Math.round(item.transY + item.scale * ((float)this.previewSize) / 2f);
        float previewScale = this.currentPreview.scale;
        res[0] = Math.round(((float)res[0]) * finalScaleFactor);
        res[1] = Math.round(((float)res[1]) * finalScaleFactor);
        // Shifts the target rect so that the drag view's centre lands on that point.
        to.offset(res[0] - dragView.getMeasuredWidth() / 2, res[1] - dragView.getMeasuredHeight() / 2);
        // The drag view is animated between the two rects with the slot scale times
        // finalScaleFactor, a decelerate and an accelerate interpolator, and
        // postAnimationRunnable.
        dragLayer.animateView(dragView, from, to, 0.5f, previewScale * finalScaleFactor, previewScale * finalScaleFactor, 400, new DecelerateInterpolator(2f), new AccelerateInterpolator(2f), postAnimationRunnable, 0, null);
    }

    @Override
    public final void animateFirstItem(Drawable drawable, int duration, AnimationCallback callback) {
        this.prepareDrawable(drawable);
        // Slot 0 is built as a new item, so currentPreview is left untouched.
        PreviewItem item = this.obtainPreview(0, null);
        // The start point centres the drawable's intrinsic size in innerSize using integer
        // halving, and y also gets half the label's top padding.
        float startX = ((float)((this.innerSize - drawable.getIntrinsicWidth()) / 2));
        int offsetTop = (this.innerSize - drawable.getIntrinsicHeight()) / 2;
        float startY = (float)(this.folderIcon.folderIconName.getPaddingTop() / 2 + offsetTop);
        this.backgroundPreview.drawable = drawable;
        // Animates a fraction from 0 to 1 over duration ms; ScaleUpdateListener gets the start
        // point and slot 0, and AnimatorCallback gets the callback.
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0f, 1f});
        animator.addUpdateListener(new ScaleUpdateListener(this, startX, item, startY, 1));
        animator.addListener(new AnimatorCallback(7, this, callback));
        animator.setDuration(((long)duration));
        animator.start();
    }

    @Override
    public final void updateLayout(int width, int height) {
        FolderIcon icon = this.folderIcon;
        float folderScale = FolderIcon.getFolderScale(icon.getContext(), icon.getFolderInfo());
        int scaledWidth = ((int)(((float)width) * folderScale));
        // The grid area is 69% of the folder-scaled width; e.g. width 100 at folder scale 1 gives
        // a previewSize of 69.
        float previewScale = folderScale * 0.69f;
        int newPreviewSize = ((int)(((float)width) * previewScale));
        // Derived values are recomputed only when previewSize or height differs from the last
        // pass.
        if(this.previewSize != newPreviewSize || this.lastHeight != height) {
            this.previewSize = newPreviewSize;
            this.lastHeight = height;
            this.innerSize = ((int)((FolderMetrics.previewSize - FolderMetrics.previewPadding * 2) * previewScale));
            // The margin is half the 5% grid gap (1.725 for previewSize 69). offsetX centres
            // innerSize in height and offsetY centres it in the scaled width, each using integer
            // halving and then subtracting the margin.
            float margin = this.previewSize * 0.05f / 2f;
            this.offsetX = ((int)(((float)((height - this.innerSize) / 2)) - margin));
            this.offsetY = ((int)(((float)((scaledWidth - this.innerSize) / 2)) - margin));
        }
    }
}
