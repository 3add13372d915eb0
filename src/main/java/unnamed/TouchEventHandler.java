/*
 * Contract for switching touch interception on or off and for consuming or handling MotionEvents.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchEventHandler {
   void setInterceptEnabled(boolean enabled);

   boolean consumeTouch(MotionEvent event);

   void handleTouchEvent(MotionEvent event);
}
