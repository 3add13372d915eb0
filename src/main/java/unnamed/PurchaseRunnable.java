package unnamed;

import android.app.Activity;

import java.util.Collections;

/**
 * BillingManager.queryPurchase's work, run once the client is connected: looks up the product
 * (productId, of productType such as "inapp") and starts its purchase flow on the manager's
 * activity. An unknown product, or a failed lookup, starts nothing.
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
        client.Y(Collections.singletonList(new String[] {productId, productType}), (result, details) -> {
            if (result.a == bt.OK && details != null && !details.isEmpty()) {
                client.X((Activity) manager.context, details.get(0));
            }
        });
    }
}
