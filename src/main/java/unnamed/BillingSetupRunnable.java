/*
 * Runs one of two billing callbacks, chosen by kind. The target and argument fields are cast
 * differently for each kind, so whoever builds the runnable must pass the types that match. Kind 0
 * reports an async-execute timeout to a result listener. Every other kind hands a setup result to
 * the client's state listener.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.internal.play_billing.zzjs;

public final class BillingSetupRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public BillingSetupRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Reports an async call that timed out to its listener.
                ns billingClient = (ns) this.target;
                ResultListener resultListener = (ResultListener) this.argument;
                zzjs reason = zzjs.EXECUTE_ASYNC_TIMEOUT;
                bt timeout = BillingConstants2.SERVICE_TIMEOUT;
                // The same timeout value is passed to billingClient.q0 and then used to build the
                // BillingResult, so both calls report one code and message.
                billingClient.q0(7, timeout, reason);
                resultListener.onResult(new BillingResult(timeout.a, timeout.b), new MultiRoleHandler(zzca.zzk(), 9, zzca.zzk(), false));
                return;
            default:
                MultiRoleHandler multiRoleHandler = (MultiRoleHandler) this.target;
                bt billingResult = (bt) this.argument;
                // Any Throwable from the listener is caught and passed to zzc.zzo with the tag
                // "BillingClient", so it never escapes run().
                try {
                    ((ns) multiRoleHandler.target).stateListener.onBillingSetupFinished(billingResult);
                } catch (Throwable th) {
                    zzc.zzo("BillingClient", "Exception calling onBillingSetupFinished.", th);
                }
                return;
        }
    }
}
