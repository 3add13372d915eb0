/*
 * FrameLayout whose own touch and generic motion handlers consume every event that reaches them,
 * so those events go no further up the hierarchy.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class TouchBlockingFrameLayout extends FrameLayout {
    public TouchBlockingFrameLayout(Context context) {
        super(context);
    }

    @Override
    public final boolean onGenericMotionEvent(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return true;
    }
}
