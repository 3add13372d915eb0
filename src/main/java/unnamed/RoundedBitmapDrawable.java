/*
 * Replaces MaterialShapeDrawable's own painting. draw never calls the superclass, so no fill,
 * stroke or shadow is drawn, and while the public bitmap field is null the drawable shows nothing.
 * The anti-aliased paint and the path are created once and reused on every draw.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class RoundedBitmapDrawable extends MaterialShapeDrawable {

    public final Paint paint;
    public final Path path;
    public Bitmap bitmap;

    public RoundedBitmapDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
    }

    // Draws the bitmap clipped to a rounded rectangle using the top-right corner size.
    @Override
    public final void draw(Canvas canvas) {
        Bitmap localBitmap = this.bitmap;
        if (localBitmap != null) {
            ShapeAppearanceModel shapeAppearanceModel = getShapeAppearanceModel();
            CornerSize topRightCornerSize = shapeAppearanceModel.getTopRightCornerSize();

            RectF boundsAsRectF = getBoundsAsRectF();
            // Resolving the corner size against the bounds lets a size defined relative to the
            // shape follow the drawable's current size.
            float cornerSize = topRightCornerSize.getCornerSize(boundsAsRectF);

            int height = getBounds().height();
            int width = getBounds().width();

            // Saving before clipping and restoring afterwards keeps the clip away from whatever is
            // drawn on the canvas next.
            int restoreCount = canvas.save();
            Path localPath = this.path;
            localPath.reset();

            // The path spans (0, 0) to (width, height) while the bitmap is drawn into getBounds(),
            // so the two match when the bounds start at the origin.
            localPath.moveTo(cornerSize, 0.0F);
            // Each corner is a quadratic curve whose control point is the rectangle's corner; with
            // cornerSize 16, the top-left curve runs from (16, 0) to (0, 16).
            localPath.quadTo(0.0F, 0.0F, 0.0F, cornerSize);

            float floatHeight = height;
            localPath.lineTo(0.0F, floatHeight - cornerSize);
            localPath.quadTo(0.0F, floatHeight, cornerSize, floatHeight);

            float floatWidth = width;
            localPath.lineTo(floatWidth - cornerSize, floatHeight);
            localPath.quadTo(floatWidth, floatHeight, floatWidth, floatHeight - cornerSize);

            localPath.lineTo(floatWidth, cornerSize);
            localPath.quadTo(floatWidth, 0.0F, floatWidth - cornerSize, 0.0F);

            localPath.lineTo(cornerSize, 0.0F);
            localPath.close();

            canvas.clipPath(localPath);
            Rect bounds = getBounds();

            // A null source rectangle draws the whole bitmap stretched to the bounds, without
            // keeping its aspect ratio.
            canvas.drawBitmap(localBitmap, null, bounds, this.paint);
            canvas.restoreToCount(restoreCount);
        }
    }
}
