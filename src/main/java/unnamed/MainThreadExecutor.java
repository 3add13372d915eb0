/*
 * Lazily creates one shared executor and posts runnables to the main looper through a Handler that
 * is itself created on the first post.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadExecutor extends BaseExecutor {
    public static volatile MainThreadExecutor mainExecutor;
    public static final WidgetInfo mainPoster = new WidgetInfo(0);
    public final LooperHolder looperHolder = new LooperHolder();

    public static MainThreadExecutor getInstance() {
        // Double-checked locking: the volatile field lets later calls return the instance without
        // taking the lock.
        if (mainExecutor != null) {
            return mainExecutor;
        }
        synchronized (MainThreadExecutor.class) {
            if (mainExecutor == null) {
                mainExecutor = new MainThreadExecutor();
            }
        }
        return mainExecutor;
    }


    public final void postToMainThread(Runnable runnable) {
        LooperHolder looperHolder = this.looperHolder;
        // The Handler is checked again under looperHolder.lock so two threads making the first
        // post do not both create one.
        if (looperHolder.mainHandler == null) {
            synchronized (looperHolder.lock) {
                if (looperHolder.mainHandler == null) {
                    looperHolder.mainHandler = LooperHolder.createHandler(Looper.getMainLooper());
                }
            }
        }
        looperHolder.mainHandler.post(runnable);
    }
}
