/* Stand-in for the Google Play Billing client's base class (com.android.billingclient's BillingClient),
 * which cannot be had here: the part of the client that the app's billing callbacks reach. The client
 * itself is ns (see there); it answers UNPAID. */
package unnamed;

/** What the billing callbacks reach on the client: the connection listener and its handler. */
public abstract class BillingClient {
    /** The listener of the current connection, told when a reconnection ends. */
    public BillingClientStateListener stateListener;
    /** Where listener calls go when they come from another thread. */
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    /**
     * Notes a failed billing call (its kind, the result, and the library's reason code) for the
     * library's own diagnostics. The stand-in keeps no diagnostics.
     */
    public void logBillingFailure(int callKind, bt result, Object reason) {
    }
}
