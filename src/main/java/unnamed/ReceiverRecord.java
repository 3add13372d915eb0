/*
 * Pairs a broadcast receiver with its intent filter and two mutable flags that start false.
 * toString renders both objects and appends DEAD once the dead flag is true.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class ReceiverRecord {
    public final IntentFilter filter;
    public boolean registered;
    public final BroadcastReceiver receiver;
    public boolean dead;

    public ReceiverRecord(BroadcastReceiver receiver, IntentFilter filter) {
        this.filter = filter;
        this.receiver = receiver;
    }

    @Override
    public final String toString() {
        // An initial capacity of 128 characters avoids regrowing the builder for typical receiver
        // and filter strings.
        StringBuilder sb = new StringBuilder(128);
        sb.append("Receiver{");
        sb.append(this.receiver);
        sb.append(" filter=");
        sb.append(this.filter);
        if (this.dead) {
            sb.append(" DEAD");
        }
        sb.append("}");
        return sb.toString();
    }
}
