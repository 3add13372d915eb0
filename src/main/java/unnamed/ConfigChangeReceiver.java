/*
 * Broadcast receiver whose constructor-chosen type picks what a broadcast does. Type 1 hands the
 * context and intent to a CradleCacheTask on BackgroundExecutor. Any type other than 0 or 1 starts
 * a RecommendTask unless UiUtils.isAndroid13 is set. It then posts one ActionRunnable2 per live
 * listener in SchedulerRegistry.pendingKeys onto SchedulerRegistry.handler.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.r.launcher.theme.ColorThemeConfigActivity;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;

public final class ConfigChangeReceiver extends BroadcastReceiver {
    public final int type;

    public ConfigChangeReceiver(int type) {
        this.type = type;
    }

    private void handleReceive(Context context, Intent intent) {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                handleReceive(context, intent);
                return;
            case 1:
                BackgroundExecutor.execute(new CradleCacheTask(17, context, intent));
                return;
            default:
                if (!UiUtils.isAndroid13) {
                    BackgroundExecutor.execute(new RecommendTask(context, 10));
                }
                HashSet hashSet = SchedulerRegistry.pendingKeys;
                // Iteration holds the set's monitor so other code that locks the same set cannot
                // change it mid-loop.
                synchronized (hashSet) {
                    Iterator<WeakReference<WallpaperChangeListener>> it = hashSet.iterator();
                    while (it.hasNext()) {
                        WeakReference<WallpaperChangeListener> next = it.next();
                        WallpaperChangeListener listener = next.get();
                        // Listeners already collected are skipped but left in the set.
                        if (listener != null) {
                            listener.toString();
                            intent.getAction();
                            SchedulerRegistry.handler.post(new ActionRunnable2(listener, 17));
                        }
                    }
                }
                return;
        }
    }

    /**
     * The activity argument is not kept; the receiver behaves as type 0.
     */
    public ConfigChangeReceiver(ColorThemeConfigActivity colorThemeConfigActivity) {
        this.type = 0;
    }
}
