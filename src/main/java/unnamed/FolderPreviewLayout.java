/*
 * Lays out and draws the stacked preview of up to three folder item icons on a folder icon, and
 * animates items dropped onto it. updateLayout derives the shared sizes (icon size, base size,
 * scale factor, ring spacing, offsets) and recomputes only when the item size or height changes.
 * computeItemPosition turns a slot index into a translation, scale and overlay alpha from those
 * sizes, and drawPreview and onDrop place icons with the result. lastSlot is reused as a scratch
 * item, so every computed position overwrites its fields. When showFolderPreview is set, drawing
 * uses only hoverSlot's drawable instead of the folder's items.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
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

public final class FolderPreviewLayout extends AnimatedTarget {
    /**
     * Turns on anti-aliasing and bitmap filtering while scaled icons are drawn, so downsized
     * previews are smoothed.
     */
    public final static PaintFlagsDrawFilter DRAW_FILTER
            = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);


    public float ringSpacing;
    public int baseSize;
    public int iconSize;
    public int offsetX;
    public int offsetY;
    public float scaleFactor;
    public int availableWidth;
    public int targetHeight;
    public float baseOffset;
    public PreviewItem lastSlot;
    public PreviewItem hoverSlot;
    public boolean showFolderPreview;

    public FolderPreviewLayout(FolderIcon view) {
        super(view);
    }


    @Override
    public final void onDrop(DragLayer dragLayer, DragView dragView, Rect from, Rect to, float scale,
                                        int index, Runnable onComplete) {
        int[] finalPos = new int[2];

        // Indices above 3 are clamped to 3, and the result overwrites lastSlot and replaces it.
        PreviewItem position = computeItemPosition(Math.min(3, index), lastSlot);
        lastSlot = position;

        // The offsets are added in place to the reused slot, so afterwards lastSlot holds the
        // shifted position rather than the raw one.
        position.transX += offsetX;
        position.transY += offsetY;

        // Half the scaled icon size moves the point from the icon's top-left corner to its center;
        // for example, a scale of 0.5 and an iconSize of 96 give 24.
        float adjustment = position.scale * iconSize / 2.0f;

        finalPos[0] = Math.round(position.transX + adjustment);
        finalPos[1] = Math.round(position.transY + adjustment);
        float previewScale = position.scale;

        finalPos[0] = Math.round(scale * finalPos[0]);
        finalPos[1] = Math.round(scale * finalPos[1]);
        // Moves the target rect so the drag view's center lands on the computed point.
        to.offset(finalPos[0] - dragView.getMeasuredWidth() / 2, finalPos[1] - dragView.getMeasuredHeight() / 2);

        // The same final scale is used on both axes, combining the drag-layer scale with the
        // slot's own scale.
        float finalScale = scale * previewScale;
        dragLayer.animateView(dragView, from, to, index < 3 ? 0.5f : 0.0f,
                finalScale, finalScale, 400, new DecelerateInterpolator(2.0f),
                new AccelerateInterpolator(2.0f), onComplete, 0, null);
    }

    @Override
    public final void animateFirstItem(Drawable icon, int duration, AnimationCallback callback) {
        prepareDrawable(icon);
        PreviewItem startPosition = computeItemPosition(0, null);

        // This value is an offset, (availableWidth - icon width) / 2, computed with integer
        // division before widening to float, so an odd difference loses half a pixel.
        float startScale = (availableWidth - icon.getIntrinsicWidth()) / 2;
        int horizontalOffset = (availableWidth - icon.getIntrinsicHeight()) / 2;
        float verticalOffset = horizontalOffset + this.folderIcon.folderIconName.getPaddingTop();

        hoverSlot.drawable = icon;

        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0, 1);
        scaleAnimator.addUpdateListener(new ScaleUpdateListener(this, startScale, startPosition, verticalOffset, 4));
        scaleAnimator.addListener(new AnimatorCallback(10, this, callback));
        scaleAnimator.setDuration(duration);
        scaleAnimator.start();
    }

    @Override
    public final void updateLayout(int itemSize, int height) {
        float scaleRelativeToDragLayer = FolderIcon.getFolderScale(folderIcon.getContext(), folderIcon.getFolderInfo());
        int previewSize = (int) (itemSize * scaleRelativeToDragLayer);
        // Recomputes only when the scaled item size or the height has changed, so repeated calls
        // with the same values do nothing.
        if (iconSize != previewSize || targetHeight != height) {
            DeviceProfile2 grid = (DeviceProfile2) LauncherAppState.getInstance(folderIcon.getContext()).profileHolder.profile;

            iconSize = previewSize;
            targetHeight = height;

            availableWidth = (int) ((FolderMetrics.previewSize - 2 * FolderMetrics.previewPadding) * scaleRelativeToDragLayer);
            float radiusGain = 1.7f;
            float previewSizeFraction = 0.35f;
            float overlapFactor = 0.18f;

            int bubbleSize = (int) (availableWidth / 2 * radiusGain);
            float previewSizeF = iconSize;
            // For example, availableWidth 100 gives bubbleSize (int)(50 * 1.7) = 85. With iconSize
            // 80, (int)(1.045 * 80) = 83, so scaleFactor is about 1.024 and baseSize is (int)(80 *
            // 1.024) = 81.
            scaleFactor = bubbleSize * 1.0f / (int) (1.045f * previewSizeF);
            baseSize = (int) (previewSizeF * scaleFactor);

            ringSpacing = overlapFactor * baseSize;
            offsetX = (int) CommonUtils.solveLinear(baseSize, previewSizeFraction, height - availableWidth, 2.0f);
            offsetY = (int) ((FolderMetrics.previewPadding * radiusGain * scaleRelativeToDragLayer + grid.negativeEdgeMargin)
                    * scaleRelativeToDragLayer);
            // baseOffset reads baseSize and ringSpacing, so it must come after both are set.
            baseOffset = 0.19999999f * baseSize + 0.5f * ringSpacing;
        }
    }


    @Override
    public final void drawPreview(Canvas canvas) {
        PreviewItem item = hoverSlot;
        // Nothing is drawn while the folder is expanded, when no folder exists, or when the folder
        // is empty and no hover preview is shown.
        if (folderIcon.getFolderInfo().isExpanded) {
            return;
        }

        Folder folder = folderIcon.getFolder();
        if (folder == null) {
            return;
        }
        if (folder.getItemCount() == 0 && !showFolderPreview) {
            return;
        }

        ArrayList<View> items = folder.getItemsInReadingOrder();
        Drawable src;
        if (showFolderPreview) {
            src = item.drawable;
        } else {
            // In normal mode only the first item's top compound drawable is prepared; items.get(0)
            // exists because the empty case returned above.
            src = ((TextView) items.get(0)).getCompoundDrawables()[1];
        }
        prepareDrawable(src);

        if (showFolderPreview) {
            drawItem(canvas, item);
        } else {
            // Draws from the highest slot down to 0, so slot 0 is painted last and ends up on top;
            // items currently flying into the folder are skipped.
            for (int i = Math.min(items.size(), 3) - 1; i >= 0; i--) {
                TextView view = (TextView) items.get(i);
                if (!(folderIcon.flyingItems.contains(view.getTag()))) {
                    Drawable dr = view.getCompoundDrawables()[1];
                    PreviewItem slot = computeItemPosition(i, lastSlot);
                    lastSlot = slot;
                    slot.drawable = dr;
                    drawItem(canvas, slot);
                }
            }
        }
    }

    public final PreviewItem computeItemPosition(int i, PreviewItem recycle) {
        float tailGrowth = 0.4f;
        // finalProgress is derived from the slot index and drives the shrink, the vertical spacing
        // and the overlay alpha together.
        float finalProgress = ViewUtils2.subtractProduct(2 - i, 1.0f, (float) 2, 1.0f);
        // For example, a finalProgress of 1 keeps 0.6 of baseSize with alpha 80, while 0 keeps the
        // full size with no overlay.
        float backItemJogRatio = 1 - tailGrowth * finalProgress;
        float sizePerspectiveShift = (1 - backItemJogRatio) * baseSize;
        float finalSize = ringSpacing * finalProgress;
        float curScale = backItemJogRatio * scaleFactor;
        float x = baseOffset + (baseSize - backItemJogRatio * baseSize) / 2;
        float y = availableWidth - (finalSize + backItemJogRatio * baseSize + sizePerspectiveShift)
                + folderIcon.folderIconName.getPaddingTop();
        int alpha = (int) (finalProgress * 80);
        // Passing a recycle item avoids allocating per slot on each draw; the passed object is
        // mutated and returned.
        if (recycle == null) {
            return new PreviewItem(x, y, curScale, alpha);
        } else {
            recycle.transX = x;
            recycle.transY = y;
            recycle.scale = curScale;
            recycle.overlayAlpha = alpha;
            return recycle;
        }
    }

    public final void drawItem(Canvas canvas, PreviewItem curSlot) {
        canvas.save();
        canvas.translate(curSlot.transX + offsetX, curSlot.transY + offsetY);
        canvas.scale(curSlot.scale, curSlot.scale);
        Drawable d = curSlot.drawable;

        canvas.setDrawFilter(DRAW_FILTER);
        // Draw the actual drawable.
        Rect prevBounds = new Rect();
        if (d != null) {
            // Bounds, bitmap filtering and the color filter are changed only for this draw and
            // then restored, because the drawable can belong to a folder item's view.
            prevBounds.set(d.getBounds());
            d.setBounds(0, 0, iconSize, iconSize);
            d.setFilterBitmap(true);
            // The white overlay at the slot's alpha covers only the icon's own pixels (SRC_ATOP),
            // so back items look lighter.
            d.setColorFilter(Color.argb((int) curSlot.overlayAlpha,
                    255, 255, 255), PorterDuff.Mode.SRC_ATOP);
            d.draw(canvas);
            d.clearColorFilter();
            d.setFilterBitmap(false);
            d.setBounds(prevBounds);
        }
        canvas.restore();
    }

    @Override
    public final int getBackgroundResource() {
        return R.drawable.portal_ring_inner_holo;
    }

    @Override
    public final int getStyleId() {
        return 5;
    }
}
