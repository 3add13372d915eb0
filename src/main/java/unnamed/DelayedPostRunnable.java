/*
 * Posts one task from the shared ne3 handler at once and a second one 200 ms later, and does
 * nothing while that handler is null.
 */
package unnamed;

import android.os.Handler;

public final class DelayedPostRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        Handler handler = ads_mobile_sdk.ne3.i;
        if (handler != null) {
            handler.post(ads_mobile_sdk.ne3.j);
            ads_mobile_sdk.ne3.i.postDelayed(ads_mobile_sdk.ne3.k, 200L);
        }
    }
}
