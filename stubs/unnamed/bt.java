/* Stand-in for the Google Play Billing client (com.android.billingclient), which cannot be had here. The
 * app reaches it under the shortened names it was built with (ns the client, ms its builder, bt a
 * result, f81 acknowledge parameters); only the members the app calls are here. It answers UNPAID:
 * no purchase exists unless a test itself calls ns.setPaidForTest. */
package unnamed;

/** A billing result: a response code (0 OK, 1 user cancelled, 3 billing unavailable...) and a message. */
public final class bt {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int BILLING_UNAVAILABLE = 3;

    public final int a;
    public final String b;

    public bt(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }

    public int getResponseCode() { return a; }

    public String getDebugMessage() { return b; }

    /** A builder of results. */
    public static mr a() {
        return new mr();
    }
}
