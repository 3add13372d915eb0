/*
 * Draws a folder icon's preview as a 3x3 grid of up to nine item icons and animates items into it.
 * updateLayout derives the cell size, inner box and centring offsets from the icon size;
 * getPreviewItem turns a position into a translation and scale from those values; drawPreviewItem
 * and onDrop add the offsets when drawing or aiming a dropped view. lastPreview is one PreviewItem
 * reused across calls, so each result overwrites the last. A zero cellInnerSize before
 * updateLayout runs gives a zero scale.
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

public final class FolderPreviewAnimator extends AnimatedTarget {
	/**
	 * Flags 1 and 2 are Paint's anti-alias and bitmap-filter flags; none are cleared and both are
	 * added while previews draw.
	 */
	public static final PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, 3);
	/**
	 * Reused result object for getPreviewItem, rewritten on every call.
	 */
	public PreviewItem lastPreview;
	/**
	 * Drawn alone instead of the folder items while useDragPreview is set; animateFirstItem puts
	 * the animated drawable in it.
	 */
	public PreviewItem dragPreview;
	/**
	 * Side of one icon as drawn before scaling; cellInnerSize is the side of the box the 3x3 grid
	 * fills.
	 */
	public int cellSize;
	public int cellInnerSize;
	public int lastHeight;
	/**
	 * Pixels added to every grid position so the grid sits centred in the icon.
	 */
	public int offsetX;
	public int offsetY;
	public boolean useDragPreview;

	@Override
	public final void onDrop(DragLayer dragLayer, DragView dragView, Rect from, Rect to, float scale, int index, Runnable onComplete) {
		int[] center = new int[2];
		// Adds the offsets into the reused item itself, then takes its centre as top-left plus
		// half the scaled cell: transX 20 after the offset, scale 0.3 and cellSize 100 give x 35,
		// and a drag-layer scale of 2 makes it 70.
		PreviewItem item = this.getPreviewItem(index, this.lastPreview);
		this.lastPreview = item;
		float posX = item.transX += (float)this.offsetX;
		float posY = item.transY += (float)this.offsetY;
		float halfSize = item.scale * (float)this.cellSize / 2.0F;
		center[0] = Math.round(posX + halfSize);
		center[1] = Math.round(halfSize + posY);
		float itemScale = this.lastPreview.scale;
		center[0] = Math.round((float)center[0] * scale);
		center[1] = Math.round((float)center[1] * scale);
		// to is moved so the drag view's centre lands on that point; the view then animates over
		// 400 ms to the item's scale times the drag-layer scale.
		to.offset(center[0] - dragView.getMeasuredWidth() / 2, center[1] - dragView.getMeasuredHeight() / 2);
		float finalScale = itemScale * scale;
		dragLayer.animateView(dragView, from, to, 0.5F, finalScale, finalScale, 400, new DecelerateInterpolator(2.0F), new AccelerateInterpolator(2.0F), onComplete, 0, null);
	}

	@Override
	public final void animateFirstItem(Drawable drawable, int duration, AnimationCallback callback) {
		// The start point centres the drawable in the inner box, lowered by half the name view's
		// top padding; the update listener gets that point and slot 0 while the animator runs from
		// 0 to 1.
		this.prepareDrawable(drawable);
		PreviewItem item = this.getPreviewItem(0, null);
		float startX = (float)((this.cellInnerSize - drawable.getIntrinsicWidth()) / 2);
		float startY = (float)((this.cellInnerSize - drawable.getIntrinsicHeight()) / 2 + this.folderIcon.folderIconName.getPaddingTop() / 2);
		this.dragPreview.drawable = drawable;
		ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
		animator.addUpdateListener(new ScaleUpdateListener(this, startX, item, startY, 3));
		animator.addListener(new AnimatorCallback(9, this, callback));
		animator.setDuration(duration);
		animator.start();
	}

	@Override
	public final void updateLayout(int iconSize, int height) {
		FolderIcon icon = this.folderIcon;
		float folderScale = FolderIcon.getFolderScale(icon.getContext(), icon.getFolderInfo());
		float itemScale = 0.58F * folderScale;
		float size = (float)iconSize;
		int scaledSize = (int)(folderScale * size);
		int newCellSize = (int)(size * itemScale);
		// Returns early when neither the cell size nor the height changed, so repeated layout
		// passes keep the cached values.
		if (this.cellSize == newCellSize && this.lastHeight == height) {
			return;
		}
		this.cellSize = newCellSize;
		this.lastHeight = height;
		int innerSize = (int)((float)(FolderMetrics.previewSize - FolderMetrics.previewPadding * 2) * itemScale);
		this.cellInnerSize = innerSize;
		// Example: iconSize 100 at folder scale 1 gives cellSize 58, scaledSize 100 and a margin
		// of 9.28; the offsets halve what the inner box and margin leave of height and scaledSize.
		float margin = (float)newCellSize * 0.16F;
		this.offsetX = (int)(((float)(height - innerSize) - margin) / 2.0F);
		this.offsetY = (int)(((float)(scaledSize - innerSize) - margin) / 2.0F);
	}

	@Override
	public final void drawPreview(Canvas canvas) {
		PreviewItem drag = this.dragPreview;
		FolderIcon icon = this.folderIcon;
		// Nothing is drawn while the folder is expanded, or when it has no items and no drag
		// preview.
		if (!icon.getFolderInfo().isExpanded) {
			Folder folder = icon.getFolder();
			if (folder != null && (folder.getItemCount() != 0 || this.useDragPreview)) {
				ArrayList<View> items = folder.getItemsInReadingOrder();
				if (this.useDragPreview) {
					this.prepareDrawable(drag.drawable);
				} else {
					TextView first = (TextView)items.get(0);
					// Index 1 of getCompoundDrawables is the top drawable, the icon above the
					// label.
					this.prepareDrawable(first.getCompoundDrawables()[1]);
				}

				if (this.useDragPreview) {
					this.drawPreviewItem(canvas, drag);
				} else {
					// Only the first nine items in reading order are drawn, one grid slot each.
					int count = Math.min(items.size(), 9);

					for(int position = 0; position < count; ++position) {
						TextView itemView = (TextView)items.get(position);
						Drawable icon2 = itemView.getCompoundDrawables()[1];
						PreviewItem preview = this.getPreviewItem(position, this.lastPreview);
						this.lastPreview = preview;
						preview.drawable = icon2;
						this.drawPreviewItem(canvas, this.lastPreview);
					}
				}

			}
		}
	}

	@Override
	public final int getBackgroundResource() {
		return R.drawable.portal_ring_inner_holo;
	}

	@Override
	public final int getStyleId() {
		return 4;
	}

	public final PreviewItem getPreviewItem(int position, PreviewItem result) {
		// Before updateLayout has run, the cell falls back to Utilities.iconBoxWidth.
		if (this.cellSize == 0) {
			this.cellSize = Utilities.iconBoxWidth;
		}

		int innerSize = this.cellInnerSize;
		int size = this.cellSize;
		// Three scaled cells span the inner box. Example: innerSize 150 and size 100 give scale
		// 0.5, and column 2 sits at 2*8 + 2*50 = 116, each step being an 8% gap plus one scaled
		// cell.
		float scale = (float)innerSize * 1.0F / (float)(size * 3);
		FolderIcon icon = this.folderIcon;
		float posX;
		float posY;
		if (position < 9) {
			// Up to nine items are laid out in a 3x3 grid
			int columnIndex = position % 3;
			int rowIndex = position / 3;
			float column = (float)columnIndex;
			posX = column * 0.08F * (float)size + (float)size * scale * column;
			float row = (float)rowIndex;
			float rowTop = (float)size * scale * row + (float)folderIcon.folderIconName.getPaddingTop();
			posY = row * 0.08F * (float)this.cellSize + rowTop;
		} else {
			// Positions past nine come from CommonUtils.solveLinear, with y lowered by half the
			// name view's top padding.
			posX = CommonUtils.solveLinear(scale, size, innerSize, 2.0F);
			posY = CommonUtils.solveLinear(scale, size, innerSize, 2.0F) + folderIcon.folderIconName.getPaddingTop() / 2;
		}

		// Passing null makes a new item; otherwise the given one is overwritten and returned.
		// Alpha 255 is fully opaque.
		if (result == null) {
			return new PreviewItem(posX, posY, scale, 255);
		} else {
			result.transX = posX;
			result.transY = posY;
			result.scale = scale;
			result.overlayAlpha = 255;
			return result;
		}
	}

	public final void drawPreviewItem(Canvas canvas, PreviewItem preview) {
		// The icon is drawn at cellSize and then scaled, so it ends up at cellSize times scale.
		canvas.save();
		canvas.translate(preview.transX + (float)this.offsetX, preview.transY + (float)this.offsetY);
		float scale = preview.scale;
		canvas.scale(scale, scale);
		Drawable drawable = preview.drawable;
		canvas.setDrawFilter(drawFilter);
		if (drawable != null) {
			Rect bounds = drawable.getBounds();
			Rect savedBounds = AnimatedTarget.tempBounds;
			// The drawable is shared with the item's view, so its bounds are saved and restored
			// and bitmap filtering is switched back off afterwards; its colour filter is cleared
			// as well.
			savedBounds.set(bounds);
			drawable.setBounds(0, 0, this.cellSize, this.cellSize);
			drawable.setFilterBitmap(true);
			drawable.draw(canvas);
			drawable.clearColorFilter();
			drawable.setFilterBitmap(false);
			drawable.setBounds(savedBounds);
		}

		canvas.restore();
	}

	public FolderPreviewAnimator(FolderIcon icon) {
		super(icon);
	}

}
