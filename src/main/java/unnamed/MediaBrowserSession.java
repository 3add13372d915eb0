/*
 * Dispatches named commands through the stored CustomTabsCallback, which is cast to
 * CustomTabsCallbackProxy. Each dispatch carries the stored callbacks and a new empty Bundle.
 * Calls hold a private lock, so two threads never dispatch through the same session at once.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;

public final class MediaBrowserSession {
    public final Object lock;
    public final CustomTabsCallback service;
    public final ServiceCallbacks callbacks;
    public final ComponentName componentName;

    public MediaBrowserSession(CustomTabsCallback customTabsCallback, ServiceCallbacks controllerCallbacks, ComponentName componentName) {
        this.lock = new Object();
        this.service = customTabsCallback;
        this.callbacks = controllerCallbacks;
        this.componentName = componentName;
    }

    public final void sendCommand(String command) {
        Bundle bundle = new Bundle();
        synchronized (lock) {
            try {
                ((CustomTabsCallbackProxy) service).dispatchCommand(callbacks, command, bundle);
            } catch (RemoteException exception) {
                // A RemoteException ends the call quietly, so the caller gets no sign that the
                // command was not delivered.
                return;
            }
        }
    }
}
