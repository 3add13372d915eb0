/*
 * Draws a folder's backdrop, its drop shadow and its outline on a caller's canvas. The shape is
 * either a circle or the icon shape path, scaled to a radius of progress times half of iconSize.
 * getOriginX and getOriginY shift the drawing so the shape stays centred on originX and originY as
 * that radius changes; drawShadow and drawOutline translate there, draw, and restore the canvas.
 * updateClipPath rebuilds clipPath, which drawShadow cuts out, so it needs calling after progress
 * or iconSize change for the cut-out to match. animateProgress drives progress and scale through a
 * 100 ms animator.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.view.View;

import com.r.launcher.CellLayout;
import com.r.launcher.FolderIcon;

public final class FolderShadowDrawer {
    public final FolderIcon folderIcon;
    public int originX;
    public int originY;
    public int iconSize;
    public ValueAnimator animator;
    public View hostView;
    public CellLayout cellLayout;
    public final boolean circular = true;
    public int padding;
    public final Path clipPath = new Path();
    public int shadowRadius;
    public int spacing;
    public Path shapePath;
    public float scale = 1;
    public float progress = 1;
    public final RectF bounds = new RectF();

    /**
     * A copy of the icon shape path is kept only if the shape preference is on at construction;
     * updateClipPath instead rereads the preference and the shape on every call.
     */
    public FolderShadowDrawer(FolderIcon icon) {
        folderIcon = icon;
        new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        new Paint(Paint.ANTI_ALIAS_FLAG);
        new RadialGradient(0, 0, 1, new int[]{0xFF000000,
                0xFF000000, 0x00000000}, new float[]{0f, 0.999f, 1f}, Shader.TileMode.CLAMP);
        new Matrix();
        if (LauncherPrefs.isIconShapeEnabled(icon.getContext())) {
            shapePath = new Path(LauncherPrefs.getIconShape().shape.getPath());
        }
    }

    public final void drawShadow(Canvas canvas, Paint dst) {
        int scaledRadius;
        canvas.save();
        // Positions from the top left corner
        canvas.translate(getOriginX(), getOriginY());
        // Reset first because this paint belongs to the caller and may still carry a stroke style,
        // shadow layer or stroke width from an earlier draw; it leaves this method as a
        // transparent stroke with a shadow layer.
        dst.reset();
        dst.setStyle(Paint.Style.FILL);
        dst.setXfermode(null);
        dst.setAntiAlias(true);
        // The same variable first holds the fill alpha: 160 at scale 1, growing with scale but
        // capped at 225, so scale 1.5 gives 240, which is capped to 225.
        scaledRadius = (int) Math.min(225, 160 * scale);

        String color = LauncherPrefs.getColorMode(folderIcon.getContext());
        // Colour modes "black" and "dark" get a dark grey fill; any other mode gets a light grey.
        if (color.equals("black") || color.equals("dark")) {
            dst.setColor(Color.argb(scaledRadius, 34, 34, 34));
        } else {
            dst.setColor(Color.argb(scaledRadius, 245, 245, 245));
        }
        scaledRadius = getScaledRadius();
        if (shapePath != null) {
            final RectF rectF = bounds;
            shapePath.computeBounds(rectF, true);
            if (rectF.width() > 0f) {
                if (Utilities.enableHardwareIcon) {
                    FolderIcon.applyPreviewRadius(folderIcon.getContext(), folderIcon);
                }

                // Scale the shape to the current radius.
                final Matrix matrix = new Matrix();
                // The width is used for both axes so the shape keeps its aspect ratio; radius 50,
                // previewRadius 0 and a path 100 wide give a factor of 1, a diameter of 100.
                matrix.setScale(
                        (scaledRadius - folderIcon.previewRadius) * 2f / rectF.width(),
                        (scaledRadius - folderIcon.previewRadius) * 2f / rectF.width());
                // Transform the path
                final Path path = new Path();
                path.addPath(shapePath, matrix);
                canvas.drawPath(path, dst);
                dst.setStyle(Paint.Style.STROKE);
                dst.setColor(Color.TRANSPARENT);
                dst.setShadowLayer(shadowRadius, 0, shadowRadius, Color.argb(80, 0, 0, 0));
                // Cutting clipPath out before the shadow stroke limits that stroke and its shadow
                // to pixels outside clipPath, so clipPath must already match the current radius.
                canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
                canvas.drawPath(path, dst);
            }
        }
        // bounds is shared with updateClipPath. When shapePath is null, the circle is drawn
        // without reading bounds.
        if (shapePath == null || !(bounds.width() > 0f)) {
            // The circle's centre is (r, r), so it fills the square from 0 to 2r that the origin
            // translation places around the icon centre.
            canvas.drawCircle(scaledRadius, scaledRadius, scaledRadius, dst);
            canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
            dst.setStyle(Paint.Style.STROKE);
            dst.setColor(Color.TRANSPARENT);
            dst.setShadowLayer(shadowRadius, 0, shadowRadius, Color.argb(80, 0, 0, 0));
            canvas.drawCircle(scaledRadius, scaledRadius, scaledRadius, dst);
        }
        canvas.restore();
    }

    /**
     * Strokes the same shape in a fully opaque grey with a stroke width of shadowRadius and no
     * clip, so unlike drawShadow it does not depend on clipPath.
     */
    public final void drawOutline(Canvas canvas, Paint paint) {
        canvas.save();
        // Positions from the top left corner
        canvas.translate(getOriginX(), getOriginY());
        paint.reset();
        paint.setAntiAlias(true);

        String color = LauncherPrefs.getColorMode(folderIcon.getContext());
        if (color.equals("black") || color.equals("dark")) {
            paint.setColor(Color.argb(255, 34, 34, 34));
        } else {
            paint.setColor(Color.argb(255, 245, 245, 245));
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(shadowRadius);

        final int scaledRadius = getScaledRadius();
        if (shapePath != null) {
            final RectF rectF = bounds;
            shapePath.computeBounds(rectF, true);
            if (rectF.width() > 0f) {
                if (Utilities.enableHardwareIcon) {
                    FolderIcon.applyPreviewRadius(folderIcon.getContext(), folderIcon);
                }

                // Scale the shape to the current radius.
                final Matrix matrix = new Matrix();
                matrix.setScale((float) (scaledRadius - folderIcon.previewRadius) * 2.0f / rectF.width(),
                        (float) (scaledRadius - folderIcon.previewRadius) * 2.0f / rectF.width());
                // Transform the path
                final Path path = new Path();
                path.addPath(shapePath, matrix);
                canvas.drawPath(path, paint);
            }
        } else {
            canvas.drawCircle(scaledRadius, scaledRadius, scaledRadius - 1f, paint);
        }
        canvas.restore();
    }

    /**
     * Subtracts how far the scaled radius exceeds half the icon, so the shape stays centred:
     * iconSize 100 and progress 0.8 give radius 40, which moves the origin 10 right of originX,
     * plus iconCornerRadius.
     */
    public final int getOriginX() {
        if (Utilities.enableHardwareIcon) {
            FolderIcon.applyShapeRadius(folderIcon.getContext(), folderIcon);
        }
        return originX - (getScaledRadius() - iconSize / 2) + folderIcon.iconCornerRadius;
    }

    public final int getOriginY() {
        if (Utilities.enableHardwareIcon) {
            FolderIcon.applyShapeRadius(folderIcon.getContext(), folderIcon);
        }
        return originY - (getScaledRadius() - iconSize / 2) + folderIcon.iconCornerRadius;
    }

    /**
     * Integer halving comes first, then truncation: iconSize 101 and progress 0.5 give (int)(0.5 ×
     * 50) = 25.
     */
    public final int getScaledRadius() {
        return (int) (progress * (iconSize / 2));
    }

    /**
     * Rebuilds clipPath in the same local coordinates as the draw methods, then invalidates
     * hostView and cellLayout, when set, so the next draw uses it; a shape path of zero width
     * leaves clipPath empty.
     */
    public final void updateClipPath() {
        int r = getScaledRadius();
        clipPath.reset();
        if (LauncherPrefs.isIconShapeEnabled(folderIcon.getContext())) {
            final Path path = LauncherPrefs.getIconShape().shape.getPath();
            final RectF rectF = bounds;
            path.computeBounds(rectF, true);
            if (rectF.width() > 0f) {
                if (Utilities.enableHardwareIcon) {
                    FolderIcon.applyPreviewRadius(folderIcon.getContext(), folderIcon);
                }

                // Scale the shape to the current radius.
                final Matrix matrix = new Matrix();
                matrix.setScale((getScaledRadius() - folderIcon.previewRadius) * 2 / rectF.width(),
                        (getScaledRadius() - folderIcon.previewRadius) * 2 / rectF.width());

                // Transform the path
                clipPath.addPath(path, matrix);
            }
        } else {
            clipPath.addCircle(r, r, r, Path.Direction.CW);
        }
        if (hostView != null) {
            hostView.invalidate();
        }
        if (cellLayout != null) {
            cellLayout.invalidate();
        }
    }

    /**
     * Start values are captured before the running animator is cancelled, so they are whatever
     * progress and scale hold at that moment; the animator only runs from 0 to 1 over 100 ms, and
     * the update handler gets both start and target values.
     */
    public final void animateProgress(float progress, float scale, Runnable onStart,
            final ActionRunnable onEnd) {
        final float originProgress = this.progress;
        final float originScale = this.scale;
        if (animator != null) {
            animator.cancel();
        }
        animator = AnimUtil.ofFloat(0, 1);
        animator.addUpdateListener(new AnimatorUpdateHandler(this, progress, originProgress, scale,
                originScale, 1));
        animator.addListener(new AnimatorCallback(onStart, 4, onEnd, false));
        animator.setDuration(100);
        animator.start();
    }
}
