/* Stand-in for the Play Billing client's log transport (com.android.billingclient, which cannot be had here):
 * it hands the library's log records to datatransport, whose destination here has no backend. */
package unnamed;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzkw;

public final class BillingEventTransport {
    /** Set once the transport could be made. */
    public Transport<zzkw> transport;
    /** Setting the transport up failed; records are dropped. */
    public boolean failed;

    /** Sends one log record, or drops it when the transport could not be made. */
    public void send(zzkw record) {
        if (failed || transport == null) {
            zzc.zzm("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        transport.send(Event.ofData(record));
    }
}
