/*
 * Turns a bound Custom Tabs service binder into a client object and hands it to the subclass
 * callback. setApplicationContext must be called before the service connects, or
 * onServiceConnected fails with an illegal-state error. The binder is used directly when it
 * already is a local x32, and otherwise wrapped in a CustomTabsCallbackProxy that keeps the remote
 * binder.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    /**
     * Stays null until setApplicationContext runs; onServiceConnected checks it first.
     */
    private Context mApplicationContext;

    public abstract void onCustomTabsServiceConnected(ComponentName componentName, mq0 client);

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Context context = this.mApplicationContext;
        if (context != null) {
            x32 service = null;
            // A null binder is not rejected; the client is then built with a null service.
            if (iBinder != null) {
                IInterface queryLocalInterface = iBinder.queryLocalInterface(x32.k);
                // A same-process binder returns its own x32 from queryLocalInterface, so no proxy
                // is needed.
                if (queryLocalInterface == null || !(queryLocalInterface instanceof x32)) {
                    CustomTabsCallbackProxy customTabsCallbackProxy = new CustomTabsCallbackProxy();
                    customTabsCallbackProxy.remote = iBinder;
                    service = customTabsCallbackProxy;
                } else {
                    service = (x32) queryLocalInterface;
                }
            }
            onCustomTabsServiceConnected(componentName, new AppInfoItem(service, componentName));
            return;
        }
        ApiCompat2.throwIllegalState("Custom Tabs Service connected before an applicationcontext has been provided.");
    }

    public void setApplicationContext(Context context) {
        this.mApplicationContext = context;
    }
}
