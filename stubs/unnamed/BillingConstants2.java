/* Stand-in for the Play Billing client's fixed results (com.android.billingclient), which cannot be had
 * here: the results the app hands on when the service cannot be reached. */
package unnamed;

public final class BillingConstants2 {
    /** The connection to the billing service could not be made. */
    public static final bt CONNECTION_FAILED = new bt(2, "Billing service unavailable on device.");

    private BillingConstants2() {
    }

    /** A call to the billing service did not answer in time. */
    public static final bt SERVICE_TIMEOUT = new bt(-3, "Timeout communicating with service.");
}
