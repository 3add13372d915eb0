/*
 * Wraps a billing client for one of two setups: the constructor used sets type, and type picks
 * whether verified purchases go to a SubmitCallback (type 0) or a ThemeListListener (type 1). Each
 * constructor builds the client through the ms builder, registering this object on it, then starts
 * background work. Purchase results go to dispatchPurchases, either directly or through the two
 * static handlers. dispatchPurchases checks each purchase's signature, acknowledges purchased
 * items that are not yet acknowledged, collects them into purchasesList, and hands the whole list
 * to the callback. destroy ends the connection and clears billingClient, and later handler calls
 * then skip dispatch.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.collection.widgetbox.BaseActivity;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One class serves two setups chosen by type. Type 0 reports to a SubmitCallback and type 1 to a
 * ThemeListListener.
 */
public final class BillingManager {

    /**
     * Built by the constructor and set to null by destroy. The static handlers and the acknowledge
     * calls check for null before using it.
     */
    public Object billingClient;

    /**
     * queryPurchase reads this flag. When it is true the query runs at once; otherwise it is
     * handed to the client's a0 call.
     */
    public boolean isReady;

    /**
     * Set to 0 by the SubmitCallback constructor and to 1 by the ThemeListListener constructor.
     * dispatchPurchases treats any non-zero value as the listener path, so context and callback
     * must match the constructor that set it.
     */
    public final int type;

    /**
     * Verified purchases are appended here and never cleared, so each callback gets everything
     * gathered since construction.
     */
    public final Object purchasesList;
    public final Object pendingList;
    public AbstractCollection skuList;

    public final Object context;
    /**
     * Cast in dispatchPurchases to SubmitCallback or ThemeListListener according to type.
     */
    public final Object callback;

    public BillingManager(Activity activity, SubmitCallback callback) {
        type = 0;
        purchasesList = new ArrayList<>();
        pendingList = new ArrayList<>();
        skuList = new ArrayList<>();

        context = activity;
        this.callback = callback;

        // The builder is given this manager through c, so the built client reports back to this
        // object.
        ms clientParams = new ms(activity);
        clientParams.a = new ClientOption(5);
        clientParams.d = true;
        clientParams.c = this;
        billingClient = clientParams.a();
        // Right after building, this constructor hands LongPressRunnable to the background
        // executor instead of calling a0 itself.
        BackgroundExecutor.execute(new LongPressRunnable(this, 6));
    }

    public BillingManager(BaseActivity activity, ThemeListListener callback) {
        type = 1;
        purchasesList = new ArrayList<>();
        pendingList = new ArrayList<>();
        skuList = new ArrayList<>();

        context = activity;
        this.callback = callback;

        ms clientParams = new ms(activity);
        clientParams.a = new ClientOption(5);
        clientParams.d = true;
        clientParams.c = this;
        ns client = clientParams.a();
        billingClient = client;

        // The listener setup connects at once, wrapping BillingRunnable in the a0 callback.
        BillingRunnable setupCallback = new BillingRunnable(this, 1);
        client.a0(new ActionModeCallback2(this, setupCallback, false));
    }

    /**
     * Forwards only when the client still exists and the response code is 0. In every other case
     * the code is read and the result is dropped.
     */
    public static void handlePurchase(BillingManager manager, bt billingResult, List list) {
        if ((ns) manager.billingClient != null && billingResult.a == 0) {
            manager.dispatchPurchases(billingResult, list);
            return;
        }
        int responseCode = billingResult.a;
    }

    /**
     * Same behaviour as handlePurchase: dispatch only on code 0 with a live client.
     */
    public static void handlePurchaseResponse(BillingManager manager, bt billingResult, List list) {
        if ((ns) manager.billingClient != null && billingResult.a == 0) {
            manager.dispatchPurchases(billingResult, list);
            return;
        }
        int responseCode = billingResult.a;
    }

    public void destroy() {
        ns client = (ns) billingClient;
        // The end call V() is made only when the client's R flag is set or E0() returns true.
        // Otherwise the reference is kept.
        if (client != null && (client.R || client.E0())) {
            ((ns) billingClient).V();
            billingClient = null;
        }
    }

    /**
     * When ready, the PurchaseRunnable runs on the calling thread. Otherwise it is wrapped in
     * ActionModeCallback2 and given to the client's a0 instead.
     */
    public void queryPurchase(String str, String action) {
        PurchaseRunnable runnable = new PurchaseRunnable(this, str, action);
        if (isReady) {
            runnable.run();
        } else {
            ((ns) billingClient).a0(new ActionModeCallback2(this, runnable, false));
        }
    }

    public void dispatchPurchases(bt billingResult, List list) {
        ArrayList purchases = (ArrayList) purchasesList;

        switch (type) {
            case 0:
                // On the submit path a non-zero code ends the call with no callback. On code 0
                // submitItems is called even when list is null, and it receives the accumulated
                // list.
                if (billingResult.a == 0) {
                    if (list != null) {
                        for (PurchaseInfo purchaseInfo : (List<PurchaseInfo>) list) {
                            String originalJson = purchaseInfo.originalJson;
                            JSONObject json = purchaseInfo.parsedJson;
                            String signature = purchaseInfo.signature;
                            boolean isSignatureValid;
                            // An IOException during verification is logged and the purchase is
                            // treated as invalid rather than aborting the loop.
                            try {
                                isSignatureValid = PurchaseSecurity.verifyPurchase(originalJson, signature);
                            } catch (IOException e) {
                                Log.e("BillingManager", "Got an exception trying to validate a purchase: " + e);
                                isSignatureValid = false;
                            }
                            // Purchases that fail verification are skipped and never reach
                            // purchasesList.
                            if (!isSignatureValid) {
                                purchaseInfo.toString();
                                continue;
                            }

                            // optBoolean defaults to true, so a purchase without an "acknowledged"
                            // field counts as acknowledged and no acknowledge call is made.
                            if (purchaseInfo.getPurchaseState() == 1 && !json.optBoolean("acknowledged", true)) {
                                // Uses "token" when present and falls back to "purchaseToken".
                                String optString = json.optString("token", json.optString("purchaseToken"));
                                if (optString == null) {
                                    ApiCompat2.throwIllegalArgument("Purchase token must be set");
                                    return;
                                }
                                f81 acknowledgeParams = new f81(2);
                                acknowledgeParams.b = optString;
                                ns billingClient2 = (ns) this.billingClient;
                                // When the client was destroyed, the acknowledge call is skipped
                                // but the purchase is still added below.
                                if (billingClient2 != null) {
                                    billingClient2.U(acknowledgeParams, new AcknowledgeListener(12));
                                }
                            }

                            purchaseInfo.toString();
                            purchases.add(purchaseInfo);
                        }
                    }
                    ((SubmitCallback) callback).submitItems(purchases);
                }
                return;

            default:
                // Only the type 1 constructor stores a BaseActivity here, and entitlements in code
                // 7 are written through it.
                final BaseActivity activity = (BaseActivity) context;
                switch (billingResult.a) {

                    // Mirrors the submit path, but acknowledges with AcknowledgeListener(13) and
                    // reports through onListChanged.
                    case 0:
                        if (list != null) {
                            for (PurchaseInfo purchaseInfo : (List<PurchaseInfo>) list) {
                                String originalJson = purchaseInfo.originalJson;
                                JSONObject json = purchaseInfo.parsedJson;
                                String signature = purchaseInfo.signature;
                                boolean verified;
                                try {
                                    verified = PurchaseSecurity.verifyPurchase(originalJson, signature);
                                } catch (IOException e) {
                                    Log.e("BillingManager", "Got an exception trying to validate a purchase: " + e);
                                    verified = false;
                                }
                                if (!verified) {
                                    purchaseInfo.toString();
                                    continue;
                                }

                                if (purchaseInfo.getPurchaseState() == 1 && !json.optBoolean("acknowledged", true)) {
                                    String optString = json.optString("token", json.optString("purchaseToken"));
                                    if (optString == null) {
                                        ApiCompat2.throwIllegalArgument("Purchase token must be set");
                                        return;
                                    }
                                    f81 acknowledgeParams = new f81(2);
                                    acknowledgeParams.b = optString;
                                    ns billingClient2 = (ns) this.billingClient;
                                    if (billingClient2 != null) {
                                        billingClient2.U(acknowledgeParams, new AcknowledgeListener(13));
                                    }
                                }

                                purchaseInfo.toString();
                                purchases.add(purchaseInfo);
                            }
                        }
                        ((ThemeListListener) callback).onListChanged(purchases);
                        break;

                    // For code 7, purchases are verified again only to grant entitlements. Nothing
                    // is acknowledged, added to the list or sent to the listener.
                    case 7:
                        if (activity != null && list != null) {
                            for (final PurchaseInfo purchaseInfo : (List<PurchaseInfo>) list) {
                                boolean verified;
                                try {
                                    verified = PurchaseSecurity.verifyPurchase(purchaseInfo.originalJson, purchaseInfo.signature);
                                } catch (IOException e) {
                                    Log.e("BillingManager", "Got an exception trying to validate a purchase: " + e);
                                    verified = false;
                                }
                                if (!verified) {
                                    continue;
                                }
                                if (purchaseInfo.getPurchaseState() == 1) {
                                    // A missing "acknowledged" field defaults to true here, so
                                    // such purchases still grant entitlements.
                                    final boolean acknowledged = purchaseInfo.parsedJson.optBoolean("acknowledged", true);
                                    if (acknowledged) {
                                        final ArrayList productsIDs = purchaseInfo.getProductIds();
                                        // The else-if means ad-free wins. For product IDs
                                        // ["nice_widget_ad_free", "nice_widget_prime_all"], only
                                        // setAdFree runs.
                                        if (productsIDs.contains("nice_widget_ad_free")) {
                                            ArraySetUtils.setAdFree(activity, true);
                                        } else if (productsIDs.contains("nice_widget_prime_all")) {
                                            ArraySetUtils.setPrimeOwned(activity);
                                        }
                                    }
                                }
                            }
                        }
                        break;

                    // Codes 8 and 1 are ignored, the same as every other unlisted code.
                    case 8:
                    case 1:
                        break;

                    default:
                        break;
                }
        }
    }
}
