/*
 * Shares a single BroadcastReceiver for the time, time zone, date and minute-tick broadcasts among
 * every registered listener, each held through a weak reference in a static list. Register and
 * unregister lock on the class. The first register also creates and registers the receiver. Each
 * broadcast reaches dispatch, which copies the still-live listeners under the same lock, then
 * calls them outside it, one callback per action.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * One receiver of the system's time broadcasts for every clock widget: each registered listener is
 * held weakly and told of minute ticks, time and zone changes and date changes.
 */
public final class TimeChangeRegistry {
    public static final ArrayList<WeakReference<TimeChangeListener>> listeners = new ArrayList<>();
    public static BroadcastReceiver receiver;

    private TimeChangeRegistry() {
    }

    public static synchronized void register(Context context, TimeChangeListener listener) {
        // A listener is held once; cleared references are dropped on the way.
        CollectionsKt.removeAll(listeners, new WeakRefFilter(listener, 1));
        listeners.add(new WeakReference<>(listener));
        // The check and the assignment both run under the class lock, so simultaneous first calls
        // create only one receiver.
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    dispatch(intent.getAction());
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            filter.addAction(Intent.ACTION_DATE_CHANGED);
            // The application context keeps the receiver from being tied to the lifetime of
            // whichever caller registered first.
            ContextCompat.registerReceiver(context.getApplicationContext(), receiver, filter, ContextCompat.RECEIVER_EXPORTED);
        }
    }

    public static synchronized void unregister(TimeChangeListener listener) {
        CollectionsKt.removeAll(listeners, new WeakRefFilter(listener, 1));
    }

    /**
     * A receiver registered without a handler gets onReceive on the main thread, so listeners are
     * called there.
     */
    static void dispatch(String action) {
        ArrayList<TimeChangeListener> targets = new ArrayList<>();
        synchronized (TimeChangeRegistry.class) {
            for (WeakReference<TimeChangeListener> ref : listeners) {
                TimeChangeListener l = ref.get();
                if (l != null) {
                    targets.add(l);
                }
            }
        }
        // Calling the listeners from the copy lets a callback register or unregister without
        // disturbing this loop. ACTION_TIME_CHANGED and ACTION_TIMEZONE_CHANGED both reach
        // onTimeChange.
        for (TimeChangeListener l : targets) {
            if (Intent.ACTION_TIME_TICK.equals(action)) {
                l.onTimeTick();
            } else if (Intent.ACTION_DATE_CHANGED.equals(action)) {
                l.onDateChange();
            } else {
                l.onTimeChange();
            }
        }
    }
}
