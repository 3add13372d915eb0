/*
 * Draws a folder icon preview of up to three items stacked with per-slot offset, scale and a white
 * overlay. It also animates drops into the folder and the appearance of the first item.
 * updateLayout must run before drawing, because it sets iconSize, itemSize, cellSize, scale,
 * cornerRadius and the offsets. computeItemTransform and drawItem read those values.
 * currentItemState is reused for each computed slot to avoid allocating during draw, and
 * finalItemState holds the drawable shown while isAnimating is true.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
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

public final class FolderPreviewRenderer2 extends AnimatedTarget {
   public int iconSize;
   public int itemSize;
   public int offsetX;
   public int offsetY;
   public float scale;
   public float cornerRadius;
   public int cellSize;
   public PreviewItem currentItemState;
   public boolean isAnimating = false;
   /**
    * Holds the animated item's transform and drawable; drawPreview draws only this item while
    * isAnimating is set.
    */
   public final PreviewItem finalItemState = new PreviewItem((float)0, (float)0, (float)0, 0);
   /**
    * Flags 3 combine Paint.ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG, so scaled icons are smoothed.
    */
   public static final PaintFlagsDrawFilter antiAliasFilter = new PaintFlagsDrawFilter(0, 3);
   /**
    * Holds the intrinsicIconSize last passed to updateLayout. The initial -1 forces the first call
    * to compute the layout.
    */
   public int lastCount;

   public FolderPreviewRenderer2(FolderIcon icon) {
      super(icon);
      this.currentItemState = new PreviewItem((float)0, (float)0, (float)0, 0);
      this.lastCount = -1;
   }

   @Override
   public final void onDrop(DragLayer overlay, DragView view, Rect from, Rect to, float scaleRelativeToDragLayer, int index, Runnable onCompleteRunnable) {
      int[] center = new int[2];
      // Indexes past 3 are clamped so they target the last slot's transform. The transform is
      // written into the shared currentItemState and then shifted by the preview offsets.
      PreviewItem item = this.computeItemTransform(Math.min(3, index), this.currentItemState);
      this.currentItemState = item;
      item.transX += (float)this.offsetX;
      item.transY += (float)this.offsetY;
      // Finds the center of the slot by adding half the scaled icon size to its top-left corner.
      // That point is then scaled into drag-layer coordinates so the drag view can be centered on
      // it.
      int centerX = Math.round(item.transX + item.scale * (float)this.iconSize / 2.0F);
      int centerY = Math.round(item.transY + item.scale * (float)this.iconSize / 2.0F);
      float finalScale = this.currentItemState.scale;
      center[0] = Math.round((float)centerX * scaleRelativeToDragLayer);
      center[1] = Math.round((float)centerY * scaleRelativeToDragLayer);
      to.offset(center[0] - view.getMeasuredWidth() / 2, center[1] - view.getMeasuredHeight() / 2);

      // Items beyond the visible preview fade out completely.
      float finalAlpha = 0.5F;
      if(index >= 3) {
         finalAlpha = 0.0F;
      }

      // The view animates for 400 ms to the slot's scale, decelerating in motion and accelerating
      // in alpha.
      overlay.animateView(view, from, to, finalAlpha, finalScale * scaleRelativeToDragLayer, finalScale * scaleRelativeToDragLayer, 400, new DecelerateInterpolator(2.0F), new AccelerateInterpolator(2.0F), onCompleteRunnable, 0, null);
   }

   @Override
   public final void animateFirstItem(Drawable drawable, int duration, AnimationCallback onCompleteRunnable) {
      this.prepareDrawable(drawable);
      PreviewItem targetItem = this.computeItemTransform(0, null);
      // The start position centers the drawable in the cell. Vertically, the name view's top
      // padding is added so it lines up with drawPreview's transY.
      float startX = (float)((this.cellSize - drawable.getIntrinsicWidth()) / 2);
      int startOffsetY = (this.cellSize - drawable.getIntrinsicHeight()) / 2;
      float startY = (float)this.folderIcon.folderIconName.getPaddingTop() + (float)startOffsetY;
      this.finalItemState.drawable = drawable;
      ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
      ScaleUpdateListener updateListener = new ScaleUpdateListener(this, startX, targetItem, startY, 6);
      animator.addUpdateListener(updateListener);
      AnimatorCallback animatorCallback = new AnimatorCallback(12, this, onCompleteRunnable);
      animator.addListener(animatorCallback);
      animator.setDuration((long)duration);
      animator.start();
   }

   @Override
   public final int getBackgroundResource() {
      return R.drawable.portal_ring_inner_holo;
   }

   @Override
   public final int getStyleId() {
      return 0;
   }

   @Override
   public final void updateLayout(int availableSpace, int intrinsicIconSize) {
      FolderIcon icon = this.folderIcon;
      float folderScale = FolderIcon.getFolderScale(icon.getContext(), icon.getFolderInfo());
      int size = (int)((float)availableSpace * folderScale);
      // Layout is recomputed only when the scaled size or the intrinsic size changes. Example:
      // previewSize 100, padding 10, folderScale 1 and availableSpace 60 give cell 80 and
      // scaledHalfCell 72. That makes scale 72 / 74 ≈ 0.973, itemSize 58 and cornerRadius 13.92.
      if(this.iconSize != size || this.lastCount != intrinsicIconSize) {
         DeviceProfile2 profile = (DeviceProfile2)LauncherAppState.getInstance(icon.getContext()).profileHolder.profile;
         this.iconSize = size;
         this.lastCount = intrinsicIconSize;
         int previewSize = FolderMetrics.previewSize;
         int previewPadding = FolderMetrics.previewPadding;
         int cell = (int)((float)(previewSize - previewPadding * 2) * folderScale);
         this.cellSize = cell;
         int scaledHalfCell = (int)((float)(cell / 2) * 1.8F);
         this.scale = (float)scaledHalfCell * 1.0F / (float)((int)((float)size * 1.24F));
         this.itemSize = (int)((float)this.iconSize * scale);
         this.cornerRadius = (float)this.itemSize * 0.24F;
         // Centers the cell horizontally inside the intrinsic icon width.
         this.offsetX = (intrinsicIconSize - this.cellSize) / 2;
         this.offsetY = (int)((float)(previewPadding + profile.negativeEdgeMargin) * folderScale);
      }

   }

   @Override
   public final void drawPreview(Canvas canvas) {
      FolderIcon icon = this.folderIcon;
      // Nothing is drawn while the folder is expanded, or when there are no items and no animation
      // is running.
      if(!icon.getFolderInfo().isExpanded) {
         Folder folder = icon.getFolder();
         if(folder != null && (folder.getItemCount() != 0 || this.isAnimating)) {
            ArrayList<View> items = folder.getItemsInReadingOrder();
            if(this.isAnimating) {
               this.prepareDrawable(this.finalItemState.drawable);
            } else {
               // The first item's top compound drawable is prepared even when that item is being
               // dragged in.
               this.prepareDrawable(((TextView)items.get(0)).getCompoundDrawables()[1]);
            }

            if(this.isAnimating) {
               PreviewItem animatedItem = this.finalItemState;
               this.drawItem(canvas, animatedItem);
            } else {
               // Slots are drawn from the highest index down to 0, so item 0 is painted last and
               // ends up on top. Items still flying into the folder are skipped.
               for(int index = Math.min(items.size(), 3) - 1; index >= 0; --index) {
                  TextView itemView = (TextView)items.get(index);
                  if(!icon.flyingItems.contains(itemView.getTag())) {
                     Drawable itemDrawable = itemView.getCompoundDrawables()[1];
                     PreviewItem item = this.computeItemTransform(index, this.currentItemState);
                     this.currentItemState = item;
                     item.drawable = itemDrawable;
                     this.drawItem(canvas, item);
                  }
               }
            }

         }
      }
   }

   /**
    * Maps a slot index through solveLinear to a progress value p. p shrinks the item to 1 - 0.35p,
    * shifts it by cornerRadius * p plus the size it lost, and sets the overlay alpha to 80p.
    * Example: itemSize 100, cornerRadius 24 and p = 0.5 give scale 0.825, offset 12, shrink 17.5,
    * transX 29.5 and alpha 40. If reusePreviewItem is passed, it is overwritten and returned
    * instead of a new object.
    */
   public final PreviewItem computeItemTransform(int index, PreviewItem reusePreviewItem) {
      float progress = CommonUtils.solveLinear(2 - index, 1.0F, 2.0F, 2.0F);
      float itemScale = 1.0F - 0.35F * progress;
      float offset = this.cornerRadius * progress;
      int size = this.itemSize;
      float shrink = (1.0F - itemScale) * (float)size;
      // transY puts the bottom of the scaled item near the bottom of the cell, below the name
      // view's top padding.
      float transY = (float)this.cellSize - ((float)size * itemScale + offset + shrink) + (float)this.folderIcon.folderIconName.getPaddingTop();
      float transX = offset + shrink;
      float totalScale = this.scale * itemScale;
      int overlayAlpha = (int)(progress * 80.0F);
      if(reusePreviewItem == null) {
         return new PreviewItem(transX, transY, totalScale, overlayAlpha);
      } else {
         reusePreviewItem.transX = transX;
         reusePreviewItem.transY = transY;
         reusePreviewItem.scale = totalScale;
         reusePreviewItem.overlayAlpha = overlayAlpha;
         return reusePreviewItem;
      }
   }

   public final void drawItem(Canvas canvas, PreviewItem previewItem) {
      canvas.save();
      canvas.translate(previewItem.transX + (float)this.offsetX, previewItem.transY + (float)this.offsetY);
      float scaleValue = previewItem.scale;
      canvas.scale(scaleValue, scaleValue);
      Drawable d = previewItem.drawable;
      canvas.setDrawFilter(antiAliasFilter);
      // The drawable may be shared with the folder's item view, so its bounds are saved here and
      // restored after drawing.
      Rect oldBounds = new Rect();
      if (d != null) {
         oldBounds.set(d.getBounds());
         d.setBounds(0, 0, this.iconSize, this.iconSize);
         Drawable drawable = d;
         drawable.setFilterBitmap(true);
         // SRC_ATOP tints only the drawable's own pixels, lightening back slots with white at
         // overlayAlpha without filling transparent areas.
         drawable.setColorFilter(Color.argb((int)previewItem.overlayAlpha, (int)255, (int)255, (int)255), PorterDuff.Mode.SRC_ATOP);
         drawable.draw(canvas);
         drawable.clearColorFilter();
         drawable.setFilterBitmap(false);
         drawable.setBounds(oldBounds);
      }

      canvas.restore();
   }
}
