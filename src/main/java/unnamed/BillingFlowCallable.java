/*
 * Runs one launch-billing-flow request against the Play Billing service as a Callable. It takes
 * the service reference from the client under a lock, then calls it with the package name, SKU,
 * type and extras. A missing service or any thrown exception becomes an error result rather than
 * propagating.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.zzar;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjs;

import java.util.concurrent.Callable;

public final class BillingFlowCallable implements Callable {
    public final ns client;
    public final int apiVersion;
    public final String sku;
    public final String type;
    public final Bundle extras;

    public BillingFlowCallable(final ns client, final int apiVersion, final String sku, final String type, final PurchaseHolder purchaseHolder, final Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.type = type;
        this.extras = extras;
    }

    @Override
    public final Object call() {
        Bundle zze;
        try {
            // Only the read of client.A is synchronized on client.s; the remote call below runs
            // after the lock is released.
            final Object lock = client.s;
            zzar service;
            synchronized (lock) {
                service = client.A;
            }
            // With no service, nothing is called and a SERVICE_DISCONNECTED result tagged
            // SERVICE_RESET_TO_NULL is returned.
            if (service == null) {
                return zzc.zzd(BillingConstants2.SERVICE_DISCONNECTED, zzjs.SERVICE_RESET_TO_NULL);
            }
            return service.zzg(apiVersion, client.y.getPackageName(), sku, type, null, extras);
        } catch (final DeadObjectException ex) {
            zze = zzc.zze(BillingConstants2.SERVICE_DISCONNECTED, zzjs.LAUNCH_BILLING_FLOW_EXCEPTION, BillingLogUtils.truncatedExceptionInfo(ex));
        } catch (final Exception ex2) {
            zze = zzc.zze(BillingConstants2.ERROR, zzjs.LAUNCH_BILLING_FLOW_EXCEPTION, BillingLogUtils.truncatedExceptionInfo(ex2));
        }
        return zze;
    }
}
