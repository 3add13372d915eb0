/* Stand-in for the Google Play Billing client (com.android.billingclient), which cannot be had here. The
 * app reaches it under the shortened names it was built with (ns the client, ms its builder, bt a
 * result, f81 acknowledge parameters); only the members the app calls are here. It answers UNPAID:
 * no purchase exists unless a test itself calls ns.setPaidForTest. */
package unnamed;

/** Acknowledge-purchase parameters: b holds the purchase token. */
public final class f81 {
    public final int kind;
    public String b;

    public f81(int kind) { this.kind = kind; }
}
