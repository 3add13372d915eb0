/*
 * Each tap sends one media key through FloatingWindowService.sendMediaKey. The action given at
 * construction decides which key, and a listener keeps that action for its whole life, so each
 * button needs its own instance.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.collection.widgetbox.widgets.FloatingWindowService;

/**
 * The floating island's music buttons: action 1 play, 2 pause, 3 previous, 0 next, each sent as a
 * media key press.
 */
public final class ControlClickListener implements View.OnClickListener {
    public final FloatingWindowService service;
    public final int action;

    public ControlClickListener(FloatingWindowService service, int action) {
        this.service = service;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 1:
                FloatingWindowService.sendMediaKey(service, KeyEvent.KEYCODE_MEDIA_PLAY);
                break;
            case 2:
                FloatingWindowService.sendMediaKey(service, KeyEvent.KEYCODE_MEDIA_PAUSE);
                break;
            case 3:
                FloatingWindowService.sendMediaKey(service, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                break;
            // Any action other than 1, 2 or 3 sends the next-track key, not only 0.
            default:
                FloatingWindowService.sendMediaKey(service, KeyEvent.KEYCODE_MEDIA_NEXT);
                break;
        }
    }
}
