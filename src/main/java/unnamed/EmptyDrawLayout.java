/*
 * A BaseFrameView whose dispatchDraw and dispatchGetDisplayList overrides are empty, so
 * dispatchDraw paints no children.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

public final class EmptyDrawLayout extends BaseFrameView {
    public EmptyDrawLayout(Context context) {
        super(context);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
    }

    @Override
    public final void dispatchGetDisplayList() {
    }
}
