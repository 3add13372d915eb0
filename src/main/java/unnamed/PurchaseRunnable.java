package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * BillingManager.queryPurchase's step: looks up the one product (productId of productType, "inapp" or
 * "subs") and starts the purchase flow for it; a flow that does not start is announced with the
 * purchase-fail broadcast, as SwitchableHolder does.
 */
public final class PurchaseRunnable implements Runnable {
    public final BillingManager manager;
    public final String productId;
    public final String productType;

    public PurchaseRunnable(BillingManager manager, String productId, String productType) {
        this.manager = manager;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public void run() {
        ns client = (ns) manager.billingClient;
        if (client == null) {
            return;
        }
        ProductParams params = new ProductParams(1);
        params.productType = productType;
        params.productId = productId;
        ArrayList products = new ArrayList();
        products.add(params.build());
        MultiTypeHolder2 query = new MultiTypeHolder2(17, false);
        query.setProductList(products);
        client.Y(query.build(), new ProductDetailsListener() {
            @Override
            public void onProductDetailsResponse(bt result, List details) {
                // Nothing is bought when the product is unknown.
                if (result.a != 0 || details == null || details.isEmpty()) {
                    return;
                }
                Activity activity = (Activity) manager.context;
                if (client.X(activity, details.get(0)).a != 0) {
                    activity.sendBroadcast(new Intent("com.r.launcher.cool.SEND_PURCHASE_FAIL_INTENT").setPackage(activity.getPackageName()));
                }
            }
        });
    }
}
