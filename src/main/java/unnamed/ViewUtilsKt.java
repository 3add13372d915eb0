/*
 * Static helper that returns a view's unique drawing id.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.JvmStatic;

public abstract class ViewUtilsKt {

    @JvmStatic
    public static final long uniqueDrawingId(View view) {
        return view.getUniqueDrawingId();
    }
}
