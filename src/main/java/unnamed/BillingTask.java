/*
 * Runs deferred work as a Callable: handling an app-widget broadcast, making a single remote
 * billing call, or querying owned purchases page by page and reporting the outcome to a
 * ChangeListener. The billing paths copy the remote service reference from the ns owner while
 * holding its s lock, then call the service outside the lock. They turn a null service or a thrown
 * exception into an error result instead of letting it propagate. The owned-items query validates
 * each returned Bundle and parses every data and signature pair into PurchaseInfo. It then reports
 * either the collected list or the first error it met.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;

import com.collection.widgetbox.widgets.HuarongWidgetProvider;
import com.collection.widgetbox.widgets.XPanelWidget;
import com.google.android.gms.internal.play_billing.zza;
import com.google.android.gms.internal.play_billing.zzar;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.internal.play_billing.zzjs;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of several jobs chosen by taskType, and the meaning of owner, payload and extra depends
 * on it. Type 0 handles a widget broadcast with a Context, an Intent and a PendingResult. Type 1
 * makes a billing service call. Any other value queries owned purchases.
 */
public final class BillingTask implements Callable {
    /**
     * Selects the branch in call(): 0 and 1 pick specific jobs, and every other value, including
     * the 4 set by the three-argument constructor, runs the owned-purchases query.
     */
    public final int taskType;
    /**
     * The three Object slots are cast per branch: type 0 reads owner as Context, payload as Intent
     * and extra as PendingResult; type 1 reads owner as ns and payload and extra as Strings; the
     * default reads owner as ChangeListener, payload as the product type String and extra as ns.
     */
    public final Object owner;
    public final Object extra;
    public final Object payload;

    /**
     * Stores the values unchecked, so a value of the wrong type for the chosen taskType only fails
     * later, as a ClassCastException when call() casts it.
     */
    public BillingTask(Object owner, int taskType, Object payload, Object extra) {
        this.taskType = taskType;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Returns the Bundle from the service's zzf call, which is given 3, the package name from y,
     * the sku and its type; every failure becomes an error Bundle built by zzc instead of an
     * exception.
     */
    private final Object launchBillingFlow() {
        ns billingClient = (ns) this.owner;
        String sku = (String) this.payload;
        String skuType = (String) this.extra;
        Bundle bundle;
        try {
            zzar service;
            // The reference is copied under the s lock and used after the lock is released, so the
            // remote call does not hold it; the null test runs on the local copy, which another
            // thread cannot change.
            synchronized (billingClient.s) {
                service = billingClient.A;
            }
            if (service == null) {
                return zzc.zzd(BillingConstants2.SERVICE_DISCONNECTED, zzjs.SERVICE_RESET_TO_NULL);
            }
            return service.zzf(3, billingClient.y.getPackageName(), sku, skuType, null);
        } catch (DeadObjectException e) {
            // A DeadObjectException means the remote process died, so it maps to
            // SERVICE_DISCONNECTED, while any other exception maps to ERROR.
            bundle = zzc.zze(BillingConstants2.SERVICE_DISCONNECTED, zzjs.LAUNCH_BILLING_FLOW_EXCEPTION, ErrorUtils.truncatedExceptionInfo(e));
        } catch (Exception e) {
            bundle = zzc.zze(BillingConstants2.ERROR, zzjs.LAUNCH_BILLING_FLOW_EXCEPTION, ErrorUtils.truncatedExceptionInfo(e));
        }
        return bundle;
    }

    @Override
    public final Object call() {
        switch (this.taskType) {
            case 0: {
                // Type 0: the pending result must reach finish() on every path, which the finally
                // block below ensures even when the handling throws.
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.extra;
                Context context = (Context) this.owner;
                Intent intent = (Intent) this.payload;
                try {
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    intent.getIntExtra("appWidgetId", -1);
                    // -1 is the default when the extra is absent, so the appWidgetId > 0 test
                    // below rejects a missing id.
                    int appWidgetId = intent.getIntExtra("appWidgetId", -1);
                    String brand = Build.BRAND;
                    // Only on devices whose Build.BRAND is exactly Redmi or Xiaomi, an
                    // options-changed update for a positive widget id is re-sent as a
                    // REQUEST_PIN_WIDGET_ACTION broadcast, limited to this app's package by
                    // setPackage.
                    if ((brand.equals("Redmi") || brand.equals("Xiaomi")) && appWidgetId > 0
                            && intent.getAction().equals("android.appwidget.action.APPWIDGET_UPDATE_OPTIONS")) {
                        Intent pinIntent = new Intent("REQUEST_PIN_WIDGET_ACTION");
                        pinIntent.putExtra("appWidgetId", appWidgetId);
                        pinIntent.setPackage(context.getPackageName());
                        context.sendBroadcast(pinIntent);
                    }
                    String action = intent.getAction();
                    // The action is null-checked because a broadcast Intent may carry none;
                    // contains() accepts any action that includes the collection string, while the
                    // other two actions must match exactly.
                    if (action != null && (action.contains("com.skywang.test.COLLECTION_VIEW_ACTION")
                            || action.equals("IS_SUCCESS_EQUAL_TRUE") || action.equals("restart_game_action"))) {
                        HuarongWidgetProvider provider = new HuarongWidgetProvider();
                        intent.getIntExtra("customWidgetId", 0);
                        provider.onReceive(context, intent);
                    }
                    if (action != null && action.equals("android.net.wifi.WIFI_STATE_CHANGED")) {
                        // The default 4 applies when the extra is missing and matches neither 3
                        // nor 1, so such an intent skips the refresh.
                        int wifiState = intent.getIntExtra("wifi_state", 4);
                        if (wifiState == 3 || wifiState == 1) {
                            WifiStatusHelper.getInstance(context).refresh();
                            // The widget receives appWidgetId even when it is -1, because this
                            // branch does not check the id.
                            new XPanelWidget(appWidgetId, appWidgetManager, context, "X_Panel1").onReceive(context, intent);
                        }
                    }
                } catch (Exception e) {
                    // failures are ignored; the broadcast is still finished below
                } finally {
                    // Finishing here releases the broadcast whether or not the work above threw;
                    // without it the broadcast would stay unfinished.
                    if (pendingResult != null) {
                        pendingResult.finish();
                    }
                }
                return null;
            }
            case 1:
                return launchBillingFlow();
            default: {
                ns billingClient4 = (ns) this.extra;
                // If the readiness check on the client with the shared timeout fails, no query is
                // made and the listener gets SERVICE_DISCONNECTED with the list from zzca.zzk().
                if (!billingClient4.D0(AppUtils.INSTANCE.getTIMEOUT_MS())) {
                    zzjs notReady = zzjs.SERVICE_CONNECTION_NOT_READY;
                    bt disconnected = BillingConstants2.SERVICE_DISCONNECTED;
                    billingClient4.q0(9, disconnected, notReady);
                    ((ChangeListener) this.owner).onListChanged(disconnected, zzca.zzk());
                } else {
                    String productType = (String) this.payload;
                    // An empty or null product type skips the query and falls through to the
                    // PRODUCT_TYPE_EMPTY report at the end of this branch.
                    if (!TextUtils.isEmpty(productType)) {
                        zzc.zzm("BillingClient", "Querying owned items, item type: ".concat(String.valueOf(productType)));
                        ArrayList<PurchaseInfo> purchases = new ArrayList<>();
                        // F is captured once here to decide whether enablePendingPurchases is
                        // added, while the loop re-reads F for every page to choose between zzh
                        // and zzi.
                        boolean z = billingClient4.F;
                        billingClient4.Q.getClass();
                        billingClient4.Q.getClass();
                        long timestamp = billingClient4.V;
                        // extraParams is built once and sent unchanged with every page request.
                        Bundle extraParams = new Bundle();
                        zzc.zzc(extraParams, "9.1.0", billingClient4.v, timestamp);
                        if (z) {
                            extraParams.putBoolean("enablePendingPurchases", true);
                        }
                        // A null token asks for the first page; each later request passes the
                        // token returned with the previous page.
                        String continuationToken = null;
                        // Every exit from the loop assigns this: on error it holds the value p0
                        // returns with a null list, and on success OK with the collected
                        // purchases.
                        ValuePair valuePair;
                        // owned items arrive in pages linked by a continuation token
                        purchaseLoop:
                        while (true) {
                            Bundle ownedItems;
                            try {
                                zzar service;
                                synchronized (billingClient4.s) {
                                    service = billingClient4.A;
                                }
                                // A null service ends the query with SERVICE_RESET_TO_NULL rather
                                // than retrying.
                                if (service == null) {
                                    valuePair = new ValuePair(billingClient4.p0(BillingConstants2.SERVICE_DISCONNECTED, zzjs.SERVICE_RESET_TO_NULL, "Service has been reset to null", null), null);
                                    break;
                                }
                                // Without F the zzh call with 3 is used and extraParams is not
                                // sent; with F the first true flag picks the number passed to zzi,
                                // e.g. O false and N true gives 24, and all three false gives 9.
                                if (!billingClient4.F) {
                                    ownedItems = service.zzh(3, billingClient4.y.getPackageName(), productType, continuationToken);
                                } else {
                                    ownedItems = service.zzi(billingClient4.O ? 26 : billingClient4.N ? 24 : billingClient4.K ? 19 : 9,
                                            billingClient4.y.getPackageName(), productType, continuationToken, extraParams);
                                }
                            } catch (DeadObjectException e6) {
                                // Purchases gathered from earlier pages are dropped on any
                                // exception, since the pair then holds a null list.
                                valuePair = new ValuePair(billingClient4.p0(BillingConstants2.SERVICE_DISCONNECTED, zzjs.GET_PURCHASE_SERVICE_CALL_EXCEPTION, "Got exception trying to get purchases try to reconnect", e6), null);
                                break;
                            } catch (Exception e7) {
                                valuePair = new ValuePair(billingClient4.p0(BillingConstants2.ERROR, zzjs.GET_PURCHASE_SERVICE_CALL_EXCEPTION, "Got exception trying to get purchases try to reconnect", e7), null);
                                break;
                            }
                            bt errorResult = BillingConstants2.ERROR;
                            zzjs reason;
                            bt bundleResult;
                            // A null Bundle counts as ERROR with the reason NULL_OWNED_ITEMS_LIST.
                            if (ownedItems == null) {
                                zzc.zzn("BillingClient", "getPurchase() got null owned items list");
                                reason = zzjs.NULL_OWNED_ITEMS_LIST;
                                bundleResult = errorResult;
                            } else {
                                // The built result keeps the service's own response code and debug
                                // message, so a nonzero code ends the query with that code rather
                                // than with ERROR.
                                int responseCode = zzc.zzb(ownedItems, "BillingClient");
                                String debugMessage = zzc.zzj(ownedItems, "BillingClient");
                                mr builder = bt.a();
                                builder.a = responseCode;
                                builder.c = debugMessage;
                                bundleResult = builder.a();
                                if (responseCode != 0) {
                                    zzc.zzn("BillingClient", "getPurchase() failed. Response code: " + responseCode);
                                    reason = zzjs.BILLING_RESULT_RECEIVED_FROM_PHONESKY;
                                } else if (ownedItems.containsKey("INAPP_PURCHASE_ITEM_LIST")
                                        && ownedItems.containsKey("INAPP_PURCHASE_DATA_LIST")
                                        && ownedItems.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                                    // All three keys must be present and every list non-null; the
                                    // checks run in the order sku, data, signature, so the first
                                    // null list sets the reason.
                                    ArrayList<String> skuList = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                                    ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                                    ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                                    if (skuList == null) {
                                        zzc.zzn("BillingClient", "Bundle returned from getPurchase() contains null SKUs list.");
                                        reason = zzjs.NULL_SKUS_LIST;
                                        bundleResult = errorResult;
                                    } else if (purchaseDataList == null) {
                                        zzc.zzn("BillingClient", "Bundle returned from getPurchase() contains null purchases list.");
                                        reason = zzjs.NULL_PURCHASES_LIST;
                                        bundleResult = errorResult;
                                    } else if (signatureList != null) {
                                        // Only this branch assigns the OK instance itself, and the
                                        // != test below compares by identity, so any other
                                        // outcome, including a built result, stops the loop.
                                        bundleResult = BillingConstants2.OK;
                                        reason = zzjs.REASON_UNSPECIFIED;
                                    } else {
                                        zzc.zzn("BillingClient", "Bundle returned from getPurchase() contains null signatures list.");
                                        reason = zzjs.NULL_SIGNATURES_LIST;
                                        bundleResult = errorResult;
                                    }
                                } else {
                                    zzc.zzn("BillingClient", "Bundle returned from getPurchase() doesn't contain required fields.");
                                    reason = zzjs.MISSING_REQUIRED_PURCHASE_KEY;
                                    bundleResult = errorResult;
                                }
                            }
                            if (bundleResult != BillingConstants2.OK) {
                                valuePair = new ValuePair(billingClient4.p0(bundleResult, reason, "Purchase bundle invalid", null), null);
                                break;
                            }
                            // The validated lists are read in parallel by index, so entries at the
                            // same position describe one purchase; iteration is bounded by the
                            // data list's size.
                            ArrayList<String> stringArrayList3 = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                            ArrayList<String> stringArrayList4 = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                            ArrayList<String> stringArrayList5 = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                            boolean z2 = false;
                            for (int index = 0; index < stringArrayList4.size(); index++) {
                                String purchaseData = stringArrayList4.get(index);
                                String signature = stringArrayList5.get(index);
                                zzc.zzm("BillingClient", "Sku is owned: ".concat(String.valueOf(stringArrayList3.get(index))));
                                PurchaseInfo purchaseInfo;
                                try {
                                    // One purchase whose JSON cannot be parsed aborts the whole
                                    // query through the labeled break, discarding the purchases
                                    // from all pages.
                                    purchaseInfo = new PurchaseInfo(purchaseData, signature);
                                    billingClient4.S.isEmpty();
                                } catch (JSONException jSONException3) {
                                    valuePair = new ValuePair(billingClient4.p0(errorResult, zzjs.ERROR_DECODING_PURCHASE_DATA, "Got an exception trying to decode the purchase!", jSONException3), null);
                                    break purchaseLoop;
                                }
                                JSONObject parsedJson = purchaseInfo.parsedJson;
                                // The token is read from token, falling back to purchaseToken; a
                                // purchase with neither is still added to the list, only flagged.
                                if (TextUtils.isEmpty(parsedJson.optString("token", parsedJson.optString("purchaseToken")))) {
                                    zzc.zzn("BillingClient", "BUG: empty/null token!");
                                    z2 = true;
                                }
                                purchases.add(purchaseInfo);
                            }
                            // The empty-token report is made at most once per page, however many
                            // purchases on that page lack a token.
                            if (z2) {
                                billingClient4.q0(9, errorResult, zzjs.EMPTY_PURCHASE_TOKEN);
                            }
                            // A null or empty continuation token marks the last page; e.g. two
                            // pages with 3 and 2 purchases end here with 5 entries in the list.
                            continuationToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
                            zzc.zzm("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                            if (TextUtils.isEmpty(continuationToken)) {
                                valuePair = new ValuePair(BillingConstants2.OK, purchases);
                                break;
                            }
                        }
                        // When the pair holds a list it goes to the listener, otherwise the
                        // listener gets the zzca.zzk() list, so the listener is called exactly
                        // once either way.
                        List ownedPurchases = (List) valuePair.first;
                        ChangeListener changeListener = (ChangeListener) this.owner;
                        bt listResult = (bt) valuePair.second;
                        if (ownedPurchases != null) {
                            changeListener.onListChanged(listResult, ownedPurchases);
                            return null;
                        }
                        changeListener.onListChanged(listResult, zzca.zzk());
                        return null;
                    }
                    // Reached only for an empty product type: the listener is told
                    // PRODUCT_TYPE_EMPTY and no service call is made.
                    zzc.zzn("BillingClient", "Please provide a valid product type.");
                    zzjs emptyType = zzjs.EMPTY_PRODUCT_TYPE;
                    bt billingResult4 = BillingConstants2.PRODUCT_TYPE_EMPTY;
                    billingClient4.q0(9, billingResult4, emptyType);
                    ((ChangeListener) this.owner).onListChanged(billingResult4, zzca.zzk());
                }
                return null;
            }
        }
    }

    /**
     * Builds the owned-purchases task, whose taskType 4 runs the default branch of call();
     * requireNonNull makes a null client fail here, at construction, instead of later inside
     * call().
     */
    public BillingTask(ns billingClient, ChangeListener changeListener, String productType) {
        this.taskType = 4;
        this.owner = changeListener;
        this.payload = productType;
        Objects.requireNonNull(billingClient);
        this.extra = billingClient;
    }
}
