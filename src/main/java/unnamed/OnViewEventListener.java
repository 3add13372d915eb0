/*
 * Callback receiving a view, an integer event id and an arbitrary payload.
 */
package unnamed;

import android.view.View;

public interface OnViewEventListener {
     void onEvent(View view, int eventId, Object data);
}
