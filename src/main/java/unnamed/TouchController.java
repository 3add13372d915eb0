package unnamed;

import android.view.MotionEvent;

/**
 * Takes the touches of a gesture that moves a launcher part (the drawer, the app library).
 */
public interface TouchController {
    boolean onControllerTouchEvent(MotionEvent ev);
}
