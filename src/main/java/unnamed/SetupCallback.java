package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Runs once BillingManager's client is connected. kind 0: asks the client for the purchases the
 * user owns and hands them to the manager, which checks each and tells its listener.
 */
public final class SetupCallback implements Runnable {
    public final BillingManager manager;
    public final int kind;

    public SetupCallback(BillingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        ns client = (ns) manager.billingClient;
        if (kind != 0 || client == null) {
            return;
        }
        client.Z("inapp", (result, owned) -> {
            List<PurchaseInfo> purchases = new ArrayList<>();
            for (String[] purchase : owned) {
                try {
                    purchases.add(new PurchaseInfo(purchase[0], purchase[1]));
                } catch (JSONException e) {
                    // A purchase whose data is not JSON is left out.
                }
            }
            manager.dispatchPurchases(result, purchases);
        });
    }
}
