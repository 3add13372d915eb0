/*
 * Lays out and draws up to six folder item icons as a scaled three-column grid inside the folder
 * icon, and animates the first item and drops into that grid. updateLayout derives previewSize,
 * cellSize and the offsets; computeItemState turns an index into a translation and scale; drawItem
 * applies those plus offsetX and offsetY to the canvas. drawPreview and onDrop reuse
 * firstItemState as a scratch object, while pendingItemState and hasPendingDrop let a dropped item
 * be drawn alone.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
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

/**
 * Draws the folder preview icons laid out in rows of three.
 */
public final class FolderPreviewDrawer3 extends AnimatedTarget {
    /**
     * Clears no paint flags and adds anti-aliasing and bitmap filtering for every drawn item.
     */
    public static final PaintFlagsDrawFilter ROUNDED_FILTER =
            new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public PreviewItem pendingItemState;
    public boolean hasPendingDrop;
    public int previewSize;
    public int previewPadding;
    public int offsetX;
    public int offsetY;
    public int cellSize;
    public PreviewItem firstItemState;

    public FolderPreviewDrawer3(FolderIcon folderIcon) {
        super(folderIcon);
    }

    @Override
    public void onDrop(DragLayer dragLayer, DragView dragView, Rect from, Rect to,
                                float scaleDps, int finalIconSize, Runnable callback) {
        int[] result = new int[2];
        // finalIconSize is used as the grid index here, and the stored state keeps the offsets
        // added on the next two lines.
        PreviewItem item = computeItemState(finalIconSize, firstItemState);
        firstItemState = item;
        item.transX += offsetX;
        firstItemState.transY += offsetY;
        float scale = firstItemState.scale;
        float width = scale * previewSize;
        // Centre of the scaled icon: with transX 10, scale 0.5 and previewSize 40 the width is 20
        // and the centre x is 20; scaleDps 2 then turns it into 40.
        result[0] = Math.round((firstItemState.transX + width / 2));
        result[1] = Math.round((firstItemState.transY + width / 2));
        scale = firstItemState.scale;
        result[0] = Math.round(result[0] * scaleDps);
        result[1] = Math.round(result[1] * scaleDps);
        // Shifts the target rectangle so the drag view's centre lands on that point; a
        // 60-pixel-wide view moves by 40 - 30 = 10.
        to.offset(result[0] - dragView.getMeasuredWidth() / 2, result[1] - dragView.getMeasuredHeight() / 2);
        float finalScale = scale * scaleDps;
        dragLayer.animateView(dragView, from, to, 0.5f,
                finalScale, finalScale, 400, new DecelerateInterpolator(2.0f),
                new AccelerateInterpolator(2f), callback, 0, null);
    }

    @Override
    public int getStyleId() {
        return 3;
    }

    @Override
    public void animateFirstItem(Drawable toDrawable, int duration, AnimationCallback callback) {
        prepareDrawable(toDrawable);
        PreviewItem item = computeItemState(0, null);
        // Integer halving centres the drawable in the cell; the next value is a vertical offset,
        // not a scale, and adds half the label's top padding.
        float tx = (cellSize - toDrawable.getIntrinsicWidth()) / 2;
        int scale = (cellSize - toDrawable.getIntrinsicHeight()) / 2;
        scale += folderIcon.folderIconName.getPaddingTop() / 2;
        // pendingItemState must already exist, since only its drawable is replaced here.
        pendingItemState.drawable = toDrawable;
        ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
        va.addUpdateListener(new ScaleUpdateListener(this, tx, item, scale, 2));
        va.addListener(new AnimatorCallback(8, this, callback));
        va.setDuration(duration);
        va.start();
    }

    @Override
    public void updateLayout(int previewSize, int previewPadding) {
        Context context = folderIcon.getContext();
        float iconScale = FolderIcon.getFolderScale(context, folderIcon.getFolderInfo());
        int updatedPreviewSize = (int) (previewSize * iconScale);
        // Recalculates only when the scaled size or the padding changes, so repeated calls with
        // the same input leave every field untouched.
        if (this.previewSize != updatedPreviewSize || this.previewPadding != previewPadding) {
            this.previewSize = updatedPreviewSize;
            this.previewPadding = previewPadding;

            cellSize = (int) ((FolderMetrics.previewSize - FolderMetrics.previewPadding * 2) * iconScale);
            DeviceProfile2 profile = (DeviceProfile2) LauncherAppState.getInstance(context).profileHolder.profile;
            float previewItemScale = 0.72f;
            float itemPadding = cellSize * previewItemScale / 3;
            offsetX = (int) CommonUtils.solveLinear(this.previewSize, 0.06f, previewPadding - itemPadding * 3, 2);
            // previewSize here is the unscaled parameter, multiplied by iconScale again.
            offsetY = (int) CommonUtils.solveLinear(this.previewSize, 0.03f, previewSize * iconScale - itemPadding * 2, 2);
        }
    }

    @Override
    public void drawPreview(Canvas canvas) {
        // Draw the pending animation icon, if one exists
        PreviewItem pending = pendingItemState;
        if (folderIcon.getFolderInfo().isExpanded) {
            return;
        }
        Folder folder = folderIcon.getFolder();
        // && binds tighter than ||: this stops for a missing folder, or for an empty one with no
        // pending drop.
        if (folder == null || folder.getItemCount() == 0 && !hasPendingDrop) {
            return;
        }
        ArrayList<View> items = folder.getItemsInReadingOrder();
        // Update our drawing parameters if necessary
        if (hasPendingDrop) {
            prepareDrawable(pending.drawable);
        } else {
            // Index 1 of getCompoundDrawables is the top drawable.
            Drawable d = ((TextView) items.get(0)).getCompoundDrawables()[1];
            prepareDrawable(d);
        }
        // A pending drop draws only that item and skips the folder contents.
        if (hasPendingDrop) {
            drawItem(canvas, pending);
            return;
        }
        int itemCount = Math.min(items.size(), 6);
        for (int i = 0; i < itemCount; i++) {
            View v = items.get(i);
            Drawable d = ((TextView) v).getCompoundDrawables()[1];
            // The same state object is recomputed for each index and drawn before the next index
            // overwrites it.
            firstItemState = computeItemState(i, firstItemState);
            firstItemState.drawable = d;
            drawItem(canvas, firstItemState);
        }
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.portal_ring_inner_holo;
    }

    public PreviewItem computeItemState(int index, PreviewItem recycle) {
        float xPos, yPos;
        // A zero size before any layout falls back to iconBoxWidth, avoiding a zero divisor below
        // unless that width is also zero.
        if (this.previewSize == 0) {
            this.previewSize = Utilities.iconBoxWidth;
        }
        int previewSize = this.previewSize;
        // Three icons share 72% of the cell: cellSize 150 and previewSize 50 give 0.72 * 150 / 150
        // = 0.72.
        float scale = 0.72f * cellSize / (previewSize * 3);
        if (index < 6) {
            // Index 4 with previewSize 50 and scale 0.72 is row 1, column 1: x = 1.5 + 36 = 37.5,
            // and y is the same plus the label's top padding. Indices of 6 and above share one
            // position from solveLinear.
            int nRow = index / 3;
            int nCol = index % 3;

            // Determine position in grid
            xPos = nCol * 0.03f * previewSize + previewSize * scale * nCol;
            yPos = nRow * 0.03f * this.previewSize + (previewSize * scale * nRow + folderIcon.folderIconName.getPaddingTop());
        } else {
            xPos = CommonUtils.solveLinear(scale, previewSize, cellSize, 2);
            yPos = CommonUtils.solveLinear(scale, previewSize, cellSize, 2) + folderIcon.folderIconName.getPaddingTop() / 2;
        }
        // A given recycle object is mutated and returned instead of allocating a new one; alpha is
        // always reset to 255.
        if (recycle == null) {
            return new PreviewItem(xPos, yPos, scale, 255);
        } else {
            recycle.transX = xPos;
            recycle.transY = yPos;
            recycle.scale = scale;
            recycle.overlayAlpha = 255;
        }
        return recycle;
    }

    public void drawItem(Canvas canvas, PreviewItem item) {
        final float tx = item.transX + offsetX;
        final float ty = item.transY + offsetY;
        canvas.save();
        canvas.translate(tx, ty);
        canvas.scale(item.scale, item.scale);
        Drawable drawable = item.drawable;
        canvas.setDrawFilter(ROUNDED_FILTER);
        if (drawable != null) {
            Rect bounds = drawable.getBounds();
            Rect temp = AnimatedTarget.tempRect;
            // The drawable may be shared with the item's view, so its bounds are saved in the
            // shared tempRect and put back after drawing it as a previewSize square.
            temp.set(bounds);
            drawable.setBounds(0, 0, previewSize, previewSize);
            drawable.setFilterBitmap(true);
            drawable.draw(canvas);
            // The color filter is cleared and bitmap filtering switched off again before the saved
            // bounds are restored.
            drawable.clearColorFilter();
            drawable.setFilterBitmap(false);
            drawable.setBounds(temp);
        }
        canvas.restore();
    }

}
