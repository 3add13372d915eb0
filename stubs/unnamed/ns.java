/* Stand-in for the Google Play Billing client (com.android.billingclient), which cannot be had here. The
 * app reaches it under the shortened names it was built with (ns the client, ms its builder, bt a
 * result, f81 acknowledge parameters); only the members the app calls are here. It answers UNPAID:
 * no purchase exists unless a test itself calls ns.setPaidForTest. */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The billing client. It connects at once, knows no products, and a purchase flow ends with the user
 * not paying. Owned purchases come only from setPaidForTest, which only a test calls; they still go
 * through the app's own signature check.
 */
public final class ns extends BillingClient {
    private static final List<String[]> paidForTest = new ArrayList<>();

    public final Context context;
    public final Object purchasesUpdatedTarget;
    /** Connected. */
    public boolean R;

    public ns(Context context, Object purchasesUpdatedTarget) {
        this.context = context;
        this.purchasesUpdatedTarget = purchasesUpdatedTarget;
    }

    /** For tests only: the next purchase queries report this purchase as owned. */
    public static void setPaidForTest(String originalJson, String signature) {
        paidForTest.add(new String[] {originalJson, signature});
    }

    /** For tests only: back to unpaid. */
    public static void clearPaidForTest() { paidForTest.clear(); }

    /** isReady */
    public boolean E0() { return R; }

    /** startConnection */
    public void a0(BillingClientStateListener listener) {
        R = true;
        if (listener != null) listener.onBillingSetupFinished(new bt(bt.OK, ""));
    }

    /** endConnection */
    public void V() { R = false; }

    /** isFeatureSupported(SUBSCRIPTIONS) */
    public bt W() { return new bt(R ? bt.OK : -1, ""); }

    /** queryProductDetailsAsync */
    public void Y(Object productList, ProductDetailsListener listener) {
        if (listener != null) listener.onProductDetailsResponse(new bt(bt.OK, ""), new ArrayList());
    }

    /** queryPurchasesAsync */
    public void Z(String productType, PurchasesListener listener) {
        if (listener != null) listener.onQueryPurchasesResponse(new bt(bt.OK, ""), new ArrayList<>(paidForTest));
    }

    /** launchBillingFlow: the user does not pay. */
    public bt X(Activity activity, Object flowParams) { return new bt(bt.USER_CANCELED, "Billing is not available here."); }

    /** acknowledgePurchase */
    public void U(f81 params, AcknowledgeResponseListener listener) {
        if (listener != null) listener.onAcknowledgePurchaseResponse(new bt(bt.OK, ""));
    }

}
