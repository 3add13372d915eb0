/*
 * Runnable that puts one drawable on a view, choosing where it goes by the view's runtime type.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class DrawableApplier implements Runnable {

  public final int mode;
  public final View view;
  public final Drawable drawable;

  public DrawableApplier(View view, Drawable drawable, int mode) {
    this.mode = mode;
    this.view = view;
    this.drawable = drawable;
  }

  @Override
  public final void run() {
    // An ImageView gets it as its image and any other view as its background. A TextView gets it
    // as its top compound drawable: indexes 0, 2 and 3 keep the existing left, right and bottom
    // drawables, and intrinsic bounds size the new one to its own width and height.
    if (this.view instanceof ImageView) {
      ((ImageView) this.view).setImageDrawable(this.drawable);
    } else if (this.view instanceof TextView) {
      ((TextView) this.view).setCompoundDrawablesWithIntrinsicBounds(
              ((TextView) this.view).getCompoundDrawables()[0],
              this.drawable,
              ((TextView) this.view).getCompoundDrawables()[2],
              ((TextView) this.view).getCompoundDrawables()[3]
      );
    } else {
      this.view.setBackgroundDrawable(this.drawable);
    }
  }
}
