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

    /** prefix + first + middle + second + suffix, e.g. "Extracting(progress=3, total=9)". */
    public static String buildString(String prefix, int first, int second, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }

    /** Where a looping list draws the copy of an item one list length further down. */
    public static int computeListSize(java.util.List list, int itemHeight, int y) {
        return y + list.size() * itemHeight;
    }
}
