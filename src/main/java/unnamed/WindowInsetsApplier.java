/*
 * Adapts a view's platform insets listener. It wraps the insets as InsetsCompat, passes them to
 * the listener and returns the result as platform insets. Below API 30 the raw insets are saved
 * for the view and compared with lastInsets. A repeat returns the listener result without another
 * request. New insets are stored, and a fresh apply pass is requested on the target.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {
   public InsetsCompat lastInsets;
   public final InsetsListener listener;
   public final View view;

   public WindowInsetsApplier(View view, InsetsListener listener) {
      this.view = view;
      this.listener = listener;
      this.lastInsets = null;
   }

   @Override
   public WindowInsets onApplyWindowInsets(View target, WindowInsets insets) {
      InsetsCompat compatInsets = InsetsCompat.createForView(target, insets);
      int sdkInt = Build.VERSION.SDK_INT;
      InsetsListener listener = this.listener;
      if (sdkInt < 30) {
         LegacyInsetsHelper.saveInsets(insets, this.view);
         // On the first call lastInsets is null, so equals fails. For example, on API 29 the first
         // call stores the insets and requests a new pass. That pass brings equal insets and stops
         // here, so requests cannot loop.
         if (compatInsets.equals(this.lastInsets)) {
            return listener.onApplyWindowInsets(target, compatInsets).toPlatformInsets();
         }
      }

      // On API 30 and later there is no comparison: the value is stored and no request is made.
      this.lastInsets = compatInsets;
      InsetsCompat applied = listener.onApplyWindowInsets(target, compatInsets);
      if (sdkInt >= 30) {
         return applied.toPlatformInsets();
      } else {
         WeakHashMap animators = ViewCompatState.animators;
         ViewCompatUtils.requestApplyInsets(target);
         return applied.toPlatformInsets();
      }
   }
}
