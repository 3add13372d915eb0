/* Stand-in for a piece of the Google Play Billing client (com.android.billingclient), which cannot be had
 * here: the pending-purchases option (PendingPurchasesParams) that BillingManager hands to the client
 * builder (ms.a), under the name and kind number the app was built with. The stand-in client ignores it. */
package unnamed;

public final class ClientOption {
    public final int kind;

    public ClientOption(int kind) {
        this.kind = kind;
    }
}
