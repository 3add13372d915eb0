/*
 * Holds one shared interpolator, built once when the class loads, from AndroidCompat2 with
 * argument 23.
 */
package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class Interpolators {
   public static final AndroidCompat2 defaultInterpolator;

   static {
      new LinearInterpolator();
      new DecelerateInterpolator();
      new AccelerateDecelerateInterpolator();
      defaultInterpolator = new AndroidCompat2(23);
   }
}
