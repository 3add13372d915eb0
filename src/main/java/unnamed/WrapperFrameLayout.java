/*
 * A plain FrameLayout that can be built from a Context alone and adds no behavior of its own.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class WrapperFrameLayout extends FrameLayout {
    public WrapperFrameLayout(Context context) {
        super(context);
    }
}
