/*
 * LayerDrawable that draws rotated by rotation degrees about its bounds' centre. With crossfade
 * set, it blends its first two layers as rotation moves from 0 toward maxRotation.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;

public final class RotatingLayerDrawable extends LayerDrawable {
  public float rotation;

  public float maxRotation;

  public boolean crossfade;

  public RotationAnimator animator;

  public OvershootInterpolator overshootInterpolator;

  public AnticipateInterpolator anticipateInterpolator;


  public RotatingLayerDrawable(Drawable[] color) {
    super(color);
  }

  @Override
  public final void draw(Canvas canvas) {
    // The save/restore pair keeps the rotations from affecting whatever draws on this canvas
    // afterwards.
    canvas.save();
    if (crossfade) {
      // Normalize the rotation to a number between 0 and 255
      int addAlpha = Math.min(Math.max(0, Math.round((rotation / maxRotation) * 255f)), 255);

      // Rotate and draw layer 1.
      canvas.rotate(rotation, getBounds().centerX(), getBounds().centerY());
      getDrawable(0).setAlpha(255 - addAlpha);
      getDrawable(0).draw(canvas);

      // Rotate and draw layer 2
      canvas.rotate(-maxRotation, getBounds().centerX(), getBounds().centerY());
      Drawable drawable = getDrawable(1);
      drawable.setAlpha(addAlpha);
      drawable.draw(canvas);
    } else {
      canvas.rotate(rotation, getBounds().centerX(), getBounds().centerY());

      // Without crossfade, every layer shares the same rotation and keeps its own alpha.
      super.draw(canvas);
    }

    canvas.restore();
  }
}
