/*
 * Draws a closed folder's preview as a fan of up to three item icons. The first item is drawn
 * large at the front, the second to the left and the third to the right, with each side item
 * shrunk and shaded darker. updateLayout must run first, because it derives the cell, icon and
 * spacing sizes that computeSlot uses to place each item. drawSlot then paints an item's drawable
 * at that place. drawPreview and onDrop reuse the PreviewItem in lastSlot, so positions are
 * rewritten in place rather than allocated per item. Single-icon mode and the first-item animation
 * work through currentSlot instead.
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

public final class FolderPreviewDrawer extends AnimatedTarget {
   public static final PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, 3);
   /**
    * Side of the square preview cell in pixels, derived in updateLayout from the folder scale.
    */
   public int cellSize;
   /**
    * Item drawn as it stands in single-icon mode; animateFirstItem stores the animated drawable in
    * it.
    */
   public PreviewItem currentSlot;
   public float densityFactor;
   public int iconSize;
   /**
    * Scratch item that computeSlot rewrites on each call, so its values hold only until the next
    * placement.
    */
   public PreviewItem lastSlot;
   /**
    * Holds the container size last passed to updateLayout; offsetX centres the cell within it.
    */
   public int padding;
   public int innerSize;
   public int offsetX;
   public int offsetY;
   public float scale;
   /**
    * Canvas scale that shrinks an iconSize drawable down to innerSize, the front item's drawn
    * width.
    */
   public float scaleRatio;
   public boolean singleIcon;
   /**
    * Extra sideways push at full offset; a side item, at position 1/3, gets a third of it.
    */
   public float spreadStep;

   public FolderPreviewDrawer(FolderIcon icon) {
      super(icon);
   }

   // Places a preview item: index 0 is the front centre, the others fan out to the sides, smaller and darker.
   public final PreviewItem computeSlot(int index, PreviewItem item) {
      // Maps index to slot: 0 becomes 1 (centre), 1 becomes 0 (left), 2 stays 2 (right), and 3 or
      // more keep the default 1, so extra items are placed at the front position.
      int slot = 1;
      if (index != 0) {
         if (index <= 1) {
            slot = index - 1;
         } else if (index < 3) {
            slot = index;
         }
      }

      float position = (float)(slot - 1) * 1.0F / 3.0F;
      float shrink = 1.0F - Math.abs(position) * 0.35F;
      float center = (float)(this.cellSize / 2);
      float spread = Math.abs(position) * this.spreadStep;
      float scaledSize = (float)this.innerSize * shrink;
      // sizeLoss is the width a side item lost by shrinking, so its outer edge sits spread +
      // sizeLoss beyond the front item's edge. Example with cellSize 100, innerSize 60 and
      // spreadStep 14.4: spread is 4.8, scaledSize 53 and sizeLoss 7. The left x is then 50 - (30
      // + 4.8 + 7) = 8.2 and the right x is 30 + 4.8 + 7 + 50 - 53 = 38.8, which mirror each other
      // about the centre line at 50.
      float sizeLoss = (1.0F - shrink) * (float)this.innerSize;
      float top = ((float)this.cellSize - scaledSize) / 2.0F + (float)this.folderIcon.folderIconName.getPaddingTop();
      // Each item is centred vertically by its shrunk size, then lifted by (1.5 - scale * 0.85 *
      // densityFactor) times previewPadding; at scale 1 and densityFactor 1 that is 0.65 of the
      // padding.
      float y = top - (1.5F - this.scale * 0.85F * this.densityFactor) * (float)FolderMetrics.previewPadding;
      float x;
      if (position < 0.0F) {
         x = center - ((float)(this.innerSize / 2) + spread + sizeLoss);
      } else if (position > 0.0F) {
         x = (float)(this.innerSize / 2) + spread + sizeLoss + center - scaledSize;
      } else {
         x = center - (float)(this.innerSize / 2);
      }

      // The drawable is bounded to iconSize, so scaleRatio * shrink makes its drawn width
      // innerSize * shrink, which is scaledSize.
      float itemScale = this.scaleRatio * shrink;
      // Shade becomes the overlay alpha: 0 for the front item and (int)(80 / 3) = 26 for the
      // sides.
      int shade = (int)(Math.abs(position) * 80.0F);
      // Reuses the given item when there is one, so repeated calls with lastSlot allocate nothing;
      // a new item is made only for null.
      if (item == null) {
         item = new PreviewItem(x, y, itemScale, shade);
      } else {
         item.transX = x;
         item.transY = y;
         item.scale = itemScale;
         item.overlayAlpha = shade;
      }

      return item;
   }

   public final void drawSlot(Canvas canvas, PreviewItem item) {
      canvas.save();
      // Translation adds the cell's offset within the container to the item's own position; the
      // scale comes after, so the origin itself is not scaled.
      canvas.translate(item.transX + (float)this.offsetX, item.transY + (float)this.offsetY);
      canvas.scale(item.scale, item.scale);
      Drawable drawable = item.drawable;
      canvas.setDrawFilter(drawFilter);
      if (drawable != null) {
         // The drawable can be shared with the item's own view (drawPreview takes it from the
         // item's TextView). Its bounds, colour filter and bitmap filtering are therefore put back
         // after drawing, so the item is not left shaded or resized where it normally shows.
         Rect oldBounds = drawable.copyBounds();
         int size = this.iconSize;
         drawable.setBounds(0, 0, size, size);
         drawable.setFilterBitmap(true);
         int alpha = (int) item.overlayAlpha;
         // SRC_ATOP paints the black overlay only over the icon's opaque pixels, darkening side
         // items without filling their transparent area.
         drawable.setColorFilter(Color.argb(alpha, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
         drawable.draw(canvas);
         drawable.clearColorFilter();
         drawable.setFilterBitmap(false);
         drawable.setBounds(oldBounds);
      }

      canvas.restore();
   }

   @Override
   public final void animateFirstItem(Drawable drawable, int duration, AnimationCallback callback) {
      this.prepareDrawable(drawable);
      PreviewItem target = this.computeSlot(0, (PreviewItem)null);
      // Starts from the drawable centred in the cell and animates toward the front slot. The start
      // top uses half of the name view's top padding, while computeSlot adds the whole padding.
      float left = (float)((this.cellSize - drawable.getIntrinsicWidth()) / 2);
      int topOffset = (this.cellSize - drawable.getIntrinsicHeight()) / 2;
      float top = (float)(this.folderIcon.folderIconName.getPaddingTop() / 2 + topOffset);
      PreviewItem current = this.currentSlot;
      // drawPreview paints currentSlot directly in single-icon mode, so the animated drawable
      // shows there.
      current.drawable = drawable;
      ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
      animator.addUpdateListener(new ScaleUpdateListener(this, left, target, top, 0));
      animator.addListener(new AnimatorCallback(6, this, callback));
      animator.setDuration((long)duration);
      animator.start();
   }

   @Override
   public final void onDrop(final DragLayer dragLayer, final DragView dragView, Rect from, Rect to, float scaleFactor, final int index, final Runnable onComplete) {
      int[] center = new int[2];
      PreviewItem item = this.computeSlot(index, this.lastSlot);
      this.lastSlot = item;
      // The offsets are added into lastSlot's own fields; this does not build up across calls,
      // because computeSlot rewrites transX and transY each time.
      item.transX += (float)this.offsetX;
      item.transY += (float)this.offsetY;
      float x = item.transX;
      float halfSize = (float)this.iconSize * item.scale / 2.0F;
      // The centre is the item's top-left plus half its drawn size, then scaled by scaleFactor.
      // Example: transX 8.2 + offsetX 10 = 18.2, and iconSize 80 at scale 0.66 gives a half of
      // 26.4, so x = round(44.6) = 45 before scaling.
      center[0] = Math.round(x + halfSize);
      center[1] = Math.round(item.transY + halfSize);
      float itemScale = item.scale;
      center[0] = Math.round((float)center[0] * scaleFactor);
      center[1] = Math.round((float)center[1] * scaleFactor);
      // Moves the target rect so that the drag view's centre lands on that point.
      to.offset(center[0] - dragView.getMeasuredWidth() / 2, center[1] - dragView.getMeasuredHeight() / 2);
      float finalAlpha = 0.0F;
      // Items in the three visible slots end half transparent; index 3 and above land on the front
      // slot and fade out fully.
      if (index < 3) {
         finalAlpha = 0.5F;
      }

      float finalScale = itemScale * scaleFactor;
      dragLayer.animateView(dragView, from, to, finalAlpha, finalScale, finalScale, 400, new DecelerateInterpolator(2.0F), new AccelerateInterpolator(2.0F), onComplete, 0, (View)null);
   }

   // Draws the side items first so that the front item ends up on top.
   @Override
   public final void drawPreview(Canvas canvas) {
      PreviewItem current = this.currentSlot;
      FolderIcon icon = this.folderIcon;
      // Nothing is drawn while the folder is expanded, or when it has no items unless it is in
      // single-icon mode.
      if (!icon.getFolderInfo().isExpanded) {
         Folder folder = icon.getFolder();
         if (folder != null && (folder.getItemCount() != 0 || this.singleIcon)) {
            ArrayList<View> items = folder.getItemsInReadingOrder();
            if (this.singleIcon) {
               this.prepareDrawable(current.drawable);
            } else {
               // Index 1 of getCompoundDrawables is the top drawable, which is where the item's
               // icon is taken from.
               this.prepareDrawable(((TextView)items.get(0)).getCompoundDrawables()[1]);
            }

            if (!this.singleIcon) {
               // Draws back to front. With 3 items, last is 2 and middle is 1, so the first loop
               // draws item 1 on the left and the second loop draws item 2 on the right. With 2
               // items, middle is 0, the first loop is skipped and item 1 goes on the left. Item 0
               // is drawn last so that it covers the others.
               int count = Math.min(items.size(), 3);
               int last = count - 1;
               int middle = last / 2;

               for(int index = 1; index < middle + 1; ++index) {
                  Drawable drawable = ((TextView)items.get(index)).getCompoundDrawables()[1];
                  PreviewItem item = this.computeSlot(index, this.lastSlot);
                  this.lastSlot = item;
                  item.drawable = drawable;
                  this.drawSlot(canvas, item);
               }

               for(int index = last; index >= middle + 1; --index) {
                  Drawable drawable = ((TextView)items.get(index)).getCompoundDrawables()[1];
                  PreviewItem item = this.computeSlot(index, this.lastSlot);
                  this.lastSlot = item;
                  item.drawable = drawable;
                  this.drawSlot(canvas, item);
               }

               if (count > 0) {
                  Drawable drawable = ((TextView)items.get(0)).getCompoundDrawables()[1];
                  PreviewItem item = this.computeSlot(0, this.lastSlot);
                  this.lastSlot = item;
                  item.drawable = drawable;
                  this.drawSlot(canvas, item);
               }

               return;
            }

            // Single-icon mode paints currentSlot as last placed, without calling computeSlot.
            this.drawSlot(canvas, current);
         }
      }

   }

   @Override
   public final int getStyleId() {
      return 1;
   }

   @Override
   public final int getBackgroundResource() {
      return R.drawable.portal_ring_inner_holo;
   }

   @Override
   public final void updateLayout(int baseIconSize, int containerSize) {
      FolderIcon icon = this.folderIcon;
      // scale and densityFactor are refreshed on every call, and computeSlot reads them directly;
      // the derived sizes below change only when the icon size or container size changes.
      this.scale = FolderIcon.getFolderScale(icon.getContext(), icon.getFolderInfo());
      this.densityFactor = LauncherPrefs.getIconScale(icon.getContext());
      float factor = this.scale * 0.69F;
      int newIconSize = (int)((float)baseIconSize * factor);
      if (this.iconSize != newIconSize || this.padding != containerSize) {
         this.iconSize = newIconSize;
         this.padding = containerSize;
         // Example: factor 0.69 with previewSize - 2 * previewPadding = 145 gives cellSize
         // (int)100.05 = 100. With iconSize 50, scaleRatio is 80 / 50 = 1.6, so innerSize is about
         // 80 and spreadStep about 19.2.
         int newCellSize = (int)((float)(FolderMetrics.previewSize - FolderMetrics.previewPadding * 2) * factor);
         this.cellSize = newCellSize;
         this.scaleRatio = (float)((int)((float)newCellSize * 0.8F)) * 1.0F / (float)newIconSize;
         this.innerSize = (int)((float)newIconSize * this.scaleRatio);
         this.spreadStep = (float)this.innerSize * 0.24F;
         // Centres the cell horizontally in the container; for example, a container of 120 and a
         // cell of 100 give 10.
         this.offsetX = (this.padding - this.cellSize) / 2;
         this.offsetY = (int)((float)FolderMetrics.previewPadding * factor);
      }
   }
}
