package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Draws only the bitmap, clipped to the shape's corners. With a null bitmap nothing is drawn, not
 * even the shape.
 */
public final class ClippedBitmapDrawable extends MaterialShapeDrawable {

  public Bitmap bitmap;
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final Path clipPath = new Path();

  public ClippedBitmapDrawable(ShapeAppearanceModel shapeAppearanceModel) {
    super(shapeAppearanceModel);
  }

  @Override
  public final void draw(Canvas canvas) {
    if (bitmap != null) {
      // Corner sizes are resolved against the current bounds, so relative sizes follow resizes.
      float topLeftRadius = getShapeAppearanceModel().getTopLeftCornerSize().getCornerSize(getBoundsAsRectF());
      float topRightRadius = getShapeAppearanceModel().getTopRightCornerSize().getCornerSize(getBoundsAsRectF());
      float bottomLeftRadius = getShapeAppearanceModel().getBottomLeftCornerSize().getCornerSize(getBoundsAsRectF());
      float bottomRightRadius = getShapeAppearanceModel().getBottomRightCornerSize().getCornerSize(getBoundsAsRectF());

      int height = getBounds().height();
      int width = getBounds().width();
      // The clip lasts only until restoreToCount, so later drawing on this canvas is unclipped.
      int saveCount = canvas.save();

      // Trace the bounds with each corner rounded by its own radius
      clipPath.reset();
      clipPath.moveTo(topLeftRadius, 0); // Start on the top edge, after the top left corner
      // Using the corner point as the control point rounds the corner; a radius of 0 leaves it
      // square.
      clipPath.quadTo(0, 0, 0, topLeftRadius); // Top left corner
      clipPath.lineTo(0, height - bottomLeftRadius); // Down the left edge
      clipPath.quadTo(0, height, bottomLeftRadius, height); // Bottom left corner
      clipPath.lineTo(width - bottomRightRadius, height); // Along the bottom edge
      clipPath.quadTo(width, height, width, height - bottomRightRadius); // Bottom right corner
      clipPath.lineTo(width, topRightRadius); // Up the right edge
      clipPath.quadTo(width, 0, width - topRightRadius, 0); // Top right corner
      clipPath.lineTo(topLeftRadius, 0); // Back along the top edge, close the path
      clipPath.close();

      canvas.clipPath(clipPath); // Clip the canvas with the above path
      // A null source rectangle scales the whole bitmap to the bounds.
      canvas.drawBitmap(bitmap, null, getBounds(), paint); // Draw the clipped bitmap
      canvas.restoreToCount(saveCount); // Restore the non-clipped canvas
    }
  }

}
