package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Hands work from background tasks to the main thread: post queues it on the main looper. */
public final class MainThreadPoster {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadPoster() {
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }
}
