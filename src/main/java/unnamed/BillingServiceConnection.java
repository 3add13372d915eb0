/*
 * Serves three different owners as one ServiceConnection, choosing the branch by the mode fixed in
 * the constructor: 0 for a ShadowRenderer, 1 for a WeightWatcher, and any other value for a
 * BillingOverrideClient. On connect, each branch stores a handle to the bound service in its owner
 * and then starts the owner's follow-up: registering a callback, onServiceBound, or
 * onConnectionResult. On disconnect the same field is set back to null. The owner must match the
 * mode, because each branch casts it without checking and a mismatch throws ClassCastException.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.play_billing.zzaz;
import com.google.android.gms.internal.play_billing.zzc;
import com.r.launcher.WeightWatcher;

public final class BillingServiceConnection implements ServiceConnection {
    public final int mode;
    public final Object owner;

    public BillingServiceConnection(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        switch (this.mode) {
            case 0: {
                // Throws NullPointerException right away if either argument is null, before the
                // owner is touched.
                componentName.getClass();
                binder.getClass();
                ShadowRenderer shadowRenderer = (ShadowRenderer) this.owner;
                int state = RemoteServiceClient.state;
                // When the service object lives in this process, queryLocalInterface returns it
                // directly; otherwise the raw binder is wrapped in a new RemoteServiceProxy.
                IInterface localInterface = binder.queryLocalInterface(IRemoteService.DESCRIPTOR);
                IRemoteService remoteService;
                if (localInterface != null && localInterface instanceof IRemoteService) {
                    remoteService = (IRemoteService) localInterface;
                } else {
                    RemoteServiceProxy proxy = new RemoteServiceProxy();
                    remoteService = proxy;
                    proxy.remote = binder;
                }
                shadowRenderer.outerSmallFilter = remoteService;
                // If registerCallback throws RemoteException, blurRadius keeps its previous value
                // while outerSmallFilter already holds the new service.
                try {
                    shadowRenderer.blurRadius = remoteService.registerCallback((RemoteCallback) shadowRenderer.innerMediumFilter, (String) shadowRenderer.colorPaint);
                } catch (RemoteException ignored) {
                }
                return;
            }
            case 1: {
                WeightWatcher weightWatcher = (WeightWatcher) this.owner;
                // The cast only succeeds when the service hands back a WatcherBinder object
                // itself; any other binder throws ClassCastException.
                weightWatcher.service = ((WatcherBinder) binder).service;
                // Runs after service is assigned, so onServiceBound can already use it.
                weightWatcher.onServiceBound();
                return;
            }
            // Every mode other than 0 and 1 ends up here.
            default: {
                zzc.zzm("BillingClientTesting", "Billing Override Service connected.");
                BillingOverrideClient client = (BillingOverrideClient) this.owner;
                client.billingService = zzaz.zzb(binder);
                // Both fields are set before onConnectionResult runs, so code it triggers sees the
                // new billingService and state 2.
                client.connectionState = 2;
                client.onConnectionResult(26);
                return;
            }
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.mode) {
            case 0:
                componentName.getClass();
                ((ShadowRenderer) this.owner).outerSmallFilter = null;
                return;
            case 1:
                ((WeightWatcher) this.owner).service = null;
                return;
            default:
                zzc.zzn("BillingClientTesting", "Billing Override Service disconnected.");
                BillingOverrideClient client = (BillingOverrideClient) this.owner;
                client.billingService = null;
                client.connectionState = 0;
                return;
        }
    }
}
