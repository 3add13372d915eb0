/*
 * Holds one app's component, label, icon name and bitmap, plus process-wide static state: shared
 * lists, a main-thread Handler and a single-thread executor. submitLoad queues a DispatchRunnable
 * with the context and listener on that executor, so loads run off the main thread.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class IconInfo2 {
    public static final ArrayList iconCache = new ArrayList();
    public static final ExecutorService iconExecutor;
    public static final Handler mainHandler;
    public static final ArrayList pendingIcons;
    /**
     * The apps picked on AppNotificationActivity, shared like iconCache.
     */
    public static final ArrayList selectedList = new ArrayList();
    public ComponentName component;
    public Bitmap icon;
    public String iconName;
    public String label;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        pendingIcons = new ArrayList();
        // A single worker thread: submitted loads run one at a time, in submission order.
        iconExecutor = Executors.newSingleThreadExecutor();
    }

    public static void submitLoad(Context context, IconLoadListener listener) {
        iconExecutor.submit(new DispatchRunnable(3, context, listener));
    }
}
