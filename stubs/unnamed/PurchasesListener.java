/* Stand-in for the Google Play Billing client (com.android.billingclient), which cannot be had here. The
 * app reaches it under the shortened names it was built with (ns the client, ms its builder, bt a
 * result, f81 acknowledge parameters); only the members the app calls are here. It answers UNPAID:
 * no purchase exists unless a test itself calls ns.setPaidForTest. */
package unnamed;

import java.util.List;

/** Hears the purchases the user owns, each as {original JSON, signature}. */
public interface PurchasesListener {
    void onQueryPurchasesResponse(bt result, List<String[]> purchases);
}
