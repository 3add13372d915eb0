package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

/**
 * The calendar icons on screen, told when the date, the time or the time zone changes. One
 * receiver serves them all; it is registered with the first icon and dropped with the last.
 */
public final class UpdaterRegistry {
    private static final ArrayList<BubbleTextUpdater> updaters = new ArrayList<>();
    private static Context appContext;
    private static BroadcastReceiver receiver;

    private UpdaterRegistry() {
    }

    public static void register(Context context, BubbleTextUpdater updater) {
        if (updaters.contains(updater)) {
            return;
        }
        updaters.add(updater);
        if (receiver == null) {
            appContext = context.getApplicationContext();
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    for (BubbleTextUpdater u : new ArrayList<>(updaters)) {
                        u.onDateChanged();
                    }
                }
            };
            IntentFilter filter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            appContext.registerReceiver(receiver, filter);
        }
    }

    public static void unregister(BubbleTextUpdater updater) {
        updaters.remove(updater);
        if (updaters.isEmpty() && receiver != null) {
            appContext.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
