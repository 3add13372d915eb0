/*
 * Runs one of two billing steps on a BillingManager, chosen by step. Step 0 resets the callback
 * and then runs step 1, at once when the manager is ready or otherwise through the client's a0
 * call wrapped in ActionModeCallback2. Step 1 queries "inapp" products and, when the client's
 * W().a is 0, also "subs" products, each with its own handler bound to this runnable.
 */
package unnamed;

public final class BillingRunnable implements Runnable {
    public final BillingManager client;
    public final int step;

    public BillingRunnable(BillingManager billingManager, int i) {
        this.step = i;
        this.client = billingManager;
    }

    @Override
    public final void run() {
        int i = this.step;
        BillingManager billingManager = this.client;
        switch (i) {
            case 0:
                ((SubmitCallback) billingManager.callback).reset();
                BillingRunnable next = new BillingRunnable(billingManager, 1);
                // When the manager is not ready, step 1 is not run here but handed to a0.
                if (billingManager.isReady) {
                    next.run();
                    return;
                } else {
                    ((ns) billingManager.billingClient).a0(new ActionModeCallback2(billingManager, next, false));
                    return;
                }
            default:
                if ((ns) billingManager.billingClient != null) {
                    BaseFunction inAppQuery = new BaseFunction(4);
                    inAppQuery.productType = "inapp";
                    Orientation inAppParams = inAppQuery.build();
                    ((ns) billingManager.billingClient).Z(inAppParams, new LauncherDataHelper(this, 9));
                    // The "subs" query is skipped whenever W().a is non-zero, though the "inapp"
                    // query has already been sent.
                    if (((ns) billingManager.billingClient).W().a == 0) {
                        BaseFunction subsQuery = new BaseFunction(4);
                        subsQuery.productType = "subs";
                        Orientation subsParams = subsQuery.build();
                        ((ns) billingManager.billingClient).Z(subsParams, new SchemaHolder(this, 8));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
