/*
 * Draws a folder icon's preview: up to four child icons placed on a circle inside a clipped area,
 * with a shadow and an outline. updateLayout derives previewSize, radius, itemScale, scale and rtl
 * from the device profile and then calls syncItems. syncItems fits the items list to the folder's
 * first four children in reading order and places each one through layoutNextItem and
 * computePosition. drawPreview paints the items from last to first. animateFirstItem and onDrop
 * animate an icon into the preview. The geometry fields stay zero until updateLayout has run, so
 * positions computed before then collapse toward the origin.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.r.launcher.DragView;
import com.r.launcher.DragLayer;
import com.r.launcher.FastBitmapDrawable;
import com.r.launcher.Folder;
import com.r.launcher.FolderIcon;

import java.util.ArrayList;

public final class FolderPreviewRenderer extends AnimatedTarget {

    /**
     * Scratch buffer that computePosition fills with an x, y pair; layoutNextItem and layoutItem
     * reuse it.
     */
    public float[] tmpPosition;

    /**
     * One entry per child shown; syncItems keeps at most four.
     */
    public ArrayList<PreviewItem> items;

    /**
     * Taken from updateLayout's first argument; drawPreview sizes each drawable to a square of
     * this side.
     */
    public int width;
    public int height;
    public Drawable placeholder;
    /**
     * Side of the preview square, taken from the shadow drawer's iconSize.
     */
    public float previewSize;
    /**
     * Circle radius: 1.33 times half the preview size.
     */
    public float radius;
    public float itemScale;
    public boolean rtl;
    /**
     * Ratio of previewSize to itemScale; computeScale multiplies by it.
     */
    public float scale;

    public Paint paint;
    public Rect tempBounds;

    /**
     * Item reused across onDrop calls to hold the drop target slot.
     */
    public PreviewItem tailItem;

    /**
     * When true, drawPreview stops re-syncing items and, for an empty folder, skips the clip.
     */
    public boolean closing;

    public FolderPreviewRenderer(FolderIcon view) {
        super(view);
    }

    public final void computePosition(float[] result, int index, int size) {
        // Clamps the count to between 2 and 4, so a folder with 1 item lays out like 2 and one
        // with 7 items like 4.
        int total = Math.max(Math.min(size, 4), 2);

        double offsetAngle = 0.0;
        double radians;
        int scaleX; // multiplier to handle RTL.
        if (total != 2) {
            if (total == 3) {
                radians = 0.5235987755982988;
                offsetAngle = Math.PI;
                scaleX = -1;
            } else if (total != 4) {
                radians = 0.0;
                scaleX = 0;
            } else {
                radians = 0.7853981633974483;
                offsetAngle = Math.PI;
                scaleX = -1;
            }
        } else if (!rtl) {
            radians = 0.0;
            offsetAngle = Math.PI;
            scaleX = 1;
        } else {
            radians = 0.0;
            offsetAngle = Math.PI;
            scaleX = -1;
        }
        double rotateTimeRadians = 2.0 * Math.PI;
        // direction multiplies both the base offset and the step between items; it is -1 for 3 or
        // 4 items and for two items in RTL.
        double direction = scaleX;
        double baseAngle = radians * direction + offsetAngle;

        // Widens the circle for larger counts: r is radius for 2 items, 1.075 times radius for 3
        // and 1.15 times radius for 4.
        float r = radius * (1.0f + 0.15f * (total - 2)/2);
        // Successive items are 2π/total apart. Example: total 4, index 1 gives angle -π/2 plus the
        // base angle.
        double angle = rotateTimeRadians / total * index * direction + baseAngle;
        // Half the scaled item size; subtracting it places the item's center, not its corner, on
        // the circle.
        float itemOffset = computeScale(total) * itemScale / 2.0F;
        result[0] = previewSize / 2.0F + (float) (Math.cos(angle) * r / 2.0) - itemOffset;
        // Sine is negated because screen y grows downward. Example: previewSize 100, r 66.5, angle
        // π gives cos -1, so x = 50 - 33.25 - itemOffset.
        result[1] = previewSize / 2.0F + (float) (Math.sin(angle) * -r / 2.0) - itemOffset;

        // Items 2 and 3 of a four-item preview take the opposite angle horizontally.
        if (total == 4 && (index == 2 || index == 3)) {
            // Only x is recomputed; y keeps the value from the original angle.
            double mirrored = angle + Math.PI;
            result[0] = previewSize / 2.0F + (float) (Math.cos(mirrored) * r / 2.0) - itemOffset;
        }
    }

    /**
     * Item scale by count: 0.58 up to 2 items, 0.53 for 3 and 0.48 for 4 or more, each multiplied
     * by scale.
     */
    public final float computeScale(int size) {
        float pScale = 0.58F;

        if (size <= 2) {
            pScale = 0.58F;

        } else if (size == 3) {
            pScale = 0.53F;
        } else {
            pScale = 0.48F;
        }
        return pScale * scale;
    }


    /**
     * Takes the size from the folder's current item count. Slots 0 to 3 use computePosition; later
     * slots share one point on the diagonal from solveLinear. The overlay alpha is reset to 0, and
     * a new item is created only when none is passed in.
     */
    public final PreviewItem layoutNextItem(int i, PreviewItem item) {
        float[] r = tmpPosition;
        int size = folderIcon.folder.getItemCount();
        float pScale = computeScale(size);

        float pX;
        float pY;

        if (i < 4) {
            computePosition(r, i, size);

            pX = r[0];
            pY = r[1];
        } else {
            pX = pY = CommonUtils.solveLinear(pScale, itemScale, previewSize, 2.0F);
        }

        if (item == null) {
            item = new PreviewItem(pX, pY, pScale, 0);
        } else {
            item.transX = pX;
            item.transY = pY;
            item.scale = pScale;
            item.overlayAlpha = 0;
        }
        return item;
    }

    /**
     * Like layoutNextItem, but the caller supplies the size.
     */
    public final PreviewItem layoutItem(int i, int size, PreviewItem item) {
        float[] r = tmpPosition;
        float pScale;
        float pX;
        float pY;
        // i = -1 leads to the new icon animation, its start state is a full sized
        // 1:1 scale in the middle
        if (i == -1) {
            // Index -1 needs a non-null item with a drawable, because it is centered at its
            // intrinsic size.
            pX = (previewSize - item.drawable.getIntrinsicWidth()) / 2.0F;
            pY = (previewSize - item.drawable.getIntrinsicHeight()) / 2.0F;
            pScale = 1.0F;

            item.transX = pX;
            item.transY = pY;
            item.scale = pScale;

            return item;
        } else {
            pScale = computeScale(size);
            if (i < 4) {
                computePosition(r, i, size);
                pX = r[0];
                pY = r[1];
            } else {
                pX = pY = CommonUtils.solveLinear(pScale, itemScale, previewSize, 2.0F);
            }

            if (item == null) {
                return new PreviewItem(pX, pY, pScale, 0);
            } else {
                item.transX = pX;
                item.transY = pY;
                item.scale = pScale;
                item.overlayAlpha = 0;
                return item;
            }
        }
    }

    public final void syncItems(boolean fast) {

        FolderIcon view = this.folderIcon;

        ArrayList<View> folderTargets = view.folder.getItemsInReadingOrder();

        int newItemCount = Math.min(folderTargets.size(), 4);
        // Captured before the list is resized, so the animator sees the count before this sync.
        int oldItemCount = items.size();

        while (newItemCount < items.size()) {
            items.remove(items.size() - 1);
        }

        while (newItemCount > items.size()) {
            items.add(new PreviewItem(0, 0, 0, 0));
        }

        for (int i = 0; i < items.size(); i++) {
            PreviewItem item = items.get(i);
            TextView view2 = (TextView) folderTargets.get(i);
            // Index 1 of getCompoundDrawables is the top drawable, so every child must be a
            // TextView with its icon on top.
            item.drawable = view2.getCompoundDrawables()[1];

            // fast skips repositioning and the placeholder pick, and only refreshes the drawables.
            if (!fast) {
                layoutNextItem(i, item);
                if (placeholder == null) {
                    placeholder = item.drawable;
                }
            }

            FolderIconAnimator animator = new FolderIconAnimator(this.folderIcon, item, i, oldItemCount, i, newItemCount, 400, null);
            // An animator is started only for an item that has none yet.
            if (item.animation == null) {
                item.animation = animator;
                animator.animator.start();
            }
        }

        try {
            if (placeholder == null) {
                // As a fallback, a blank FastBitmapDrawable the size of the profile's icon is used
                // when no child supplied a drawable.
                LauncherAppState appState = LauncherAppState.getInstance(view.getContext());
                if (appState != null && appState.profileHolder.profile != null) {
                    DeviceProfile2 dp2 = (DeviceProfile2) appState.profileHolder.profile;
                    placeholder = new FastBitmapDrawable(dp2.iconPixelSize,
                            dp2.iconPixelSize);
                    view.invalidate();
                }
            }
        } catch (Exception e) {
            // Without a device profile the placeholder stays unset.
        }
    }

    @Override
    public final int getStyleId() {
        return 6;
    }

    @Override
    public final int getBackgroundResource() {
        return 0;
    }

    @Override
    public final void animateFirstItem(Drawable drawable, int index, AnimationCallback callback) {
        final int currentSize;
        final int size;
        final int start;
        final int end;
        // With items already shown, item 0 is reused and animated with the first set of arguments;
        // with none, a new item is appended and animated with the second set.
        if (items.size() > 0) {
            currentSize = -1;
            size = -1;

            start = 0;
            end = 2;
        } else {
            currentSize = 0;
            size = 2;

            start = -1;
            end = -1;
        }

        int i = 0;

        PreviewItem last = items.size() > 0 ? items.get(0) : null;
        PreviewItem item = layoutNextItem(i, last);
        if (!items.contains(item)) {
            items.add(item);
        }
        item.drawable = drawable;
        FolderIconAnimator animator = new FolderIconAnimator(this.folderIcon, item,
                start, end, currentSize, size, index, new AnimatorCallback(5, this, callback));

        item.animation = animator;
        animator.animator.start();
    }

    @Override
    public final void updateLayout(int h, int w) {

        // Unchanged dimensions return early, which skips both the geometry work and syncItems.
        if (width == h && height == w) {
            return;
        }

        FolderIcon icon = this.folderIcon;

        LauncherAppState appState = LauncherAppState.getInstance(icon.getContext());
        DeviceProfile2 pf = (DeviceProfile2) appState.profileHolder.profile;

        width = h;
        height = w;
        icon.folderIconName.getPaddingTop();
        FolderShadowDrawer shadowDrawer = icon.previewParams;

        DisplayMetrics mDisplayMetrics = icon.getResources().getDisplayMetrics();
        int max_width = height;
        int paddingTop = icon.folderIconName.getPaddingTop();

        FolderIcon folderIcon = shadowDrawer.folderIcon;
        float folderScale = FolderIcon.getFolderScale(folderIcon.getContext(), folderIcon.getFolderInfo());
        // Example: hotseatPaddingBottom 60, folderPreviewPadding 4 and folderScale 1 give iconSize
        // 52; with height 72, originX is (72 - 52) / 2 = 10.
        shadowDrawer.iconSize = (int) ((pf.hotseatPaddingBottom - 2 * pf.folderPreviewPadding) * folderScale);
        shadowDrawer.originX = (max_width - shadowDrawer.iconSize) / 2;
        shadowDrawer.originY = (int) (pf.negativeEdgeMargin * folderScale + pf.folderPreviewPadding * folderScale + paddingTop);

        // The label shifts by 36 px times the distance of folderScale from 1: down when the folder
        // is scaled below 1, up otherwise. Example: scale 0.75 gives 9 px of top padding.
        float scaledFolder = Math.abs(1 - folderScale);

        if (folderScale < 1) {
            icon.folderIconName.setPadding(0, (int) (scaledFolder * 36), 0, 0);
        } else {
            icon.folderIconName.setPadding(0, (int) -(scaledFolder * 36), 0, 0);
        }

        shadowDrawer.hostView = icon;
        shadowDrawer.shadowRadius = Utilities.dpToPx(1.0F, mDisplayMetrics);
        // The clip path is rebuilt after the origin, size and shadow radius change, because
        // drawPreview clips to it.
        shadowDrawer.updateClipPath();
        int pPreviewSize = icon.previewParams.iconSize;
        int pItemSize = width;
        boolean pRTL = Utilities.isRtl(icon.getResources());
        previewSize = pPreviewSize;
        radius = 1.33F * previewSize / 2.0F;
        itemScale = pItemSize;
        rtl = pRTL;
        // Example: previewSize 52 and itemScale 72 give a scale of about 0.722.
        scale = (float) pPreviewSize / (itemScale * 1.0F);
        // Re-lays out every item with the new geometry.
        syncItems(false);
    }

    @Override
    public final void onDrop(DragLayer launcher, DragView source, Rect from, Rect to,
                                      float finalScale, int index, Runnable endRunnable) {
        Rect folderTo = to;

        int[] startPos = new int[2];
        // Lays out the drop slot as if the folder held index + 1 items, then moves it from preview
        // coordinates into icon coordinates by adding the origin.
        PreviewItem item = layoutItem(index, index + 1, tailItem);
        tailItem = item;

        item.transX = item.transX + this.folderIcon.previewParams.getOriginX();
        item.transY = item.transY + this.folderIcon.previewParams.getOriginY();

        // The point aimed at is the center of the scaled item (translation plus half of scale
        // times width), then multiplied by finalScale.
        startPos[0] = Math.round(tailItem.transX + tailItem.scale * width / 2f);
        startPos[1] = Math.round(tailItem.transY + tailItem.scale * width / 2f);

        float tailScale = tailItem.scale;

        startPos[0] = Math.round(startPos[0] * finalScale);
        startPos[1] = Math.round(startPos[1] * finalScale);

        // Moves the target rect so the dragged view's center lands on that point.
        folderTo.offset(startPos[0] - source.getMeasuredWidth() / 2, startPos[1] - source.getMeasuredHeight() / 2);

        // Drops into the first four slots animate with clip factor 0.5; later slots use 0.
        float clipFactor = index < 4 ? 0.5f : 0.0f;
        launcher.animateView(source, from, folderTo, clipFactor, tailScale * finalScale, tailScale * finalScale, 400,
                new DecelerateInterpolator(2), new AccelerateInterpolator(2), endRunnable, 0, null);
    }

    @Override
    public final void drawPreview(Canvas canvas) {
        ArrayList<PreviewItem> items = this.items;
        Paint paint = this.paint;
        FolderIcon view = this.folderIcon;

        // Nothing is drawn while the folder is expanded.
        if (view.getFolderInfo().isExpanded) return;

        if (placeholder != null) {
            prepareDrawable(placeholder);
        }

        FolderShadowDrawer shadowDrawer = view.previewParams;

        // The shadow, and the outline at the end, are drawn only when the shadow drawer has no
        // cellLayout.
        if (shadowDrawer.cellLayout == null) {
            shadowDrawer.drawShadow(canvas, paint);
        }

        Folder folder = view.folder;

        if (folder == null) return;

        int start;
        // An empty, closing folder skips the clip and the origin shift; start becomes -1 when
        // items is empty, so the loop draws nothing.
        if (folder.getItemCount() == 0 && closing) {
            canvas.save();
            start = items.isEmpty() ? -1 : 0;
        } else {
            canvas.save();
            shadowDrawer = view.previewParams;
            // The clip path is applied at the origin, the canvas is shifted back, and it is then
            // translated to the origin for the item coordinates.
            canvas.translate(shadowDrawer.getOriginX(), shadowDrawer.getOriginY());
            canvas.clipPath(shadowDrawer.clipPath);
            canvas.translate(-shadowDrawer.getOriginX(), -shadowDrawer.getOriginY());
            shadowDrawer = view.previewParams;
            canvas.translate(shadowDrawer.originX, shadowDrawer.originY);

            start = items.size() - 1;
        }

        if (!closing) {
            // While open, the items are re-synced on every draw and start is clamped in case
            // syncItems shrank the list.
            syncItems(false);
            start = Math.min(start, items.size() - 1);
        }

        // Drawing from last to first leaves item 0 on top.
        for (int i = start; i >= 0; i--) {
            PreviewItem item = items.get(i);
            Rect bounds = tempBounds;

            item.getClass();
            canvas.save();

            canvas.translate(item.transX, item.transY);
            canvas.scale(item.scale, item.scale);
            Drawable d = item.drawable;
            if (d != null) {
                bounds.set(item.drawable.getBounds());
                // Each drawable is drawn into a width by width square and its own bounds are
                // restored afterwards.
                d.setBounds(0, 0, width, width);
                if (d instanceof FastBitmapDrawable) {
                    FastBitmapDrawable fb = (FastBitmapDrawable) d;
                    int oldAlpha = fb.getBrightness();
                    // overlayAlpha is applied as brightness on a FastBitmapDrawable; other
                    // drawables instead get a white SRC_ATOP filter with alpha 255 times
                    // overlayAlpha, which is cleared after drawing.
                    fb.setBrightness((int) item.overlayAlpha);
                    d.draw(canvas);
                    fb.setBrightness(oldAlpha);
                } else {
                    d.setColorFilter(Color.argb((int) (255 * item.overlayAlpha),
                            255, 255, 255), PorterDuff.Mode.SRC_ATOP);
                    d.draw(canvas);
                    d.clearColorFilter();
                }
                d.setBounds(bounds);
            }
            canvas.restore();
        }
        // Balances the canvas.save made in either branch above.
        canvas.restore();

        if (view.previewParams.cellLayout != null) return;
        shadowDrawer = view.previewParams;
        shadowDrawer.drawOutline(canvas, paint);
    }
}
