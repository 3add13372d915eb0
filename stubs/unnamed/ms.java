/* Stand-in for the Google Play Billing client (com.android.billingclient), which cannot be had here. The
 * app reaches it under the shortened names it was built with (ns the client, ms its builder, bt a
 * result, f81 acknowledge parameters); only the members the app calls are here. It answers UNPAID:
 * no purchase exists unless a test itself calls ns.setPaidForTest. */
package unnamed;

import android.content.Context;

/** Builds the client: a the pending-purchases option, c the purchases-updated target, d whether
 * pending purchases are enabled. */
public final class ms {
    public final Context context;
    public Object a;
    public Object c;
    public boolean d;

    public ms(Context context) { this.context = context; }

    public ns a() { return new ns(context, c); }
}
