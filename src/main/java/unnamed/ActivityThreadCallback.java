package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Set as the callback of the main thread's handler. It takes no message for itself: returning
 * false lets the handler go on to its own handleMessage, so every message runs as before.
 */
public class ActivityThreadCallback implements Handler.Callback {
    public final int type;

    public ActivityThreadCallback(int type) {
        this.type = type;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
