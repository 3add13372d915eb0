package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

public final class ViewUtils4 {
    private ViewUtils4() {
    }

    /**
     * Registers the receiver for one action. With a null receiver it only returns the last sticky
     * intent of that action, or null.
     */
    public static Intent registerReceiverFiltered(String str, Context context, BroadcastReceiver broadcastReceiver, int i) {
        return ContextCompat.registerReceiver(context, broadcastReceiver, new IntentFilter(str), i);
    }

    public static String concatIntString(int i, String str) {
        return i + str;
    }
}
