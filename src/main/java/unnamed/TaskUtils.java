package unnamed;

import android.app.Activity;
import android.os.Handler;

/** Runs a picker task on the given background handler's thread. */
public final class TaskUtils {
    private TaskUtils() {
    }

    public static void execute(Activity activity, Runnable task, Handler handler) {
        handler.post(task);
    }
}
