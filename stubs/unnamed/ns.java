/* Stand-in for the Google Play Billing client (com.android.billingclient), which cannot be had here. The
 * app reaches it under the shortened names it was built with (ns the client, ms its builder, bt a
 * result, f81 acknowledge parameters); only the members the app calls are here. It answers UNPAID:
 * no purchase exists unless a test itself calls ns.setPaidForTest. */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.play_billing.zzar;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjs;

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
        this.y = context;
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

    /** startConnection; as the library does, the setup answer comes on the main thread. */
    public void a0(BillingClientStateListener listener) {
        R = true;
        if (listener == null) return;
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            listener.onBillingSetupFinished(new bt(bt.OK, ""));
        } else {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> listener.onBillingSetupFinished(new bt(bt.OK, "")));
        }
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

    // The client's inside, as the app's own copies of the library's calls reach it. No billing service
    // is ever bound here (A stays null), so those calls end as SERVICE_DISCONNECTED.
    /** The lock around the service. */
    public final Object s = new Object();
    /** The bound billing service: none. */
    public zzar A;
    /** The context. */
    public final Context y;
    /** The library version sent with each call. */
    public String u = "9.1.0";
    /** The app id sent with each call. */
    public String v;
    /** The client's session timestamp. */
    public final long V = System.currentTimeMillis();
    /** The client's configuration. */
    public final Object Q = new Object();
    /** Purchase ids the client was told to look out for. */
    public final List<String> S = new ArrayList<>();
    /** What the connected service supports (API 9, product details, 19, 20, 24, 26): nothing, as none is bound. */
    public boolean F, J, K, L, N, O;

    /** Whether the client is connected; the wait for it is not needed here. */
    public boolean D0(long timeoutMillis) { return R; }

    /** Logs a failed call of the given kind. */
    public void q0(int kind, bt result, zzjs reason) {
        zzc.zzm("BillingClient", "Billing call " + kind + " failed (" + reason + "): " + result.b);
    }

    /** Notes the service use of a query. */
    public void i0() { }

    /** An acknowledgement failed: logs it and tells the listener. */
    public void k0(Object listener, bt result, zzjs reason, Exception e) {
        zzc.zzo("BillingClient", "Error acknowledge purchase", e);
        q0(3, result, reason);
        if (listener instanceof AcknowledgeResponseListener) {
            ((AcknowledgeResponseListener) listener).onAcknowledgePurchaseResponse(result);
        }
    }

    /** A product details query failed: logs it and gives the failed outcome with no details. */
    public BillingListWithStatus e0(bt result, zzjs reason, String message, Exception e) {
        zzc.zzo("BillingClient", message, e);
        q0(7, result, reason);
        return new BillingListWithStatus(result.a, result.b, new ArrayList(), new ArrayList());
    }

    /** An owned-purchases query failed: logs it and gives the failed result. */
    public bt p0(bt result, zzjs reason, String message, Exception e) {
        zzc.zzo("BillingClient", message, e);
        q0(9, result, reason);
        return result;
    }

    // --- queryPurchasesAsync as BillingRunnable calls it (query params, ChangeListener) ---
    /** queryPurchasesAsync: the owned purchases (none unless a test set them) as PurchaseInfo. */
    public void Z(Object params, ChangeListener listener) {
        if (listener == null) return;
        List<PurchaseInfo> purchases = new ArrayList<>();
        for (String[] p : paidForTest) {
            try {
                purchases.add(new PurchaseInfo(p[0], p[1]));
            } catch (org.json.JSONException ignored) {
            }
        }
        listener.onListChanged(new bt(bt.OK, ""), purchases);
    }
}
