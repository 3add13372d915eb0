/*
 * Static helper returning a view's unique drawing id (View API 29 and up).
 */
package unnamed;

import android.view.View;

import kotlin.jvm.JvmStatic;

public abstract class ViewDrawingIds {
   @JvmStatic
   public static final long getDrawingId(View view) {
      return view.getUniqueDrawingId();
   }
}
