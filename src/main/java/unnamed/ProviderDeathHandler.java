/*
 * Removes itself as an observer from the GridCustomizationsProvider when the remote binder dies or
 * when any Handler message arrives. It also holds a listener and a registered flag, which starts
 * as false.
 */
package unnamed;

import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.r.launcher.graphics.GridCustomizationsProvider;

public final class ProviderDeathHandler implements Handler.Callback, IBinder.DeathRecipient {
    public final GridCustomizationsProvider provider;
    public final ProviderListener listener;
    public boolean registered;

    public ProviderDeathHandler(GridCustomizationsProvider p, ProviderListener l) {
        this.provider = p;
        this.registered = false;
        this.listener = l;
    }

    @Override
	public final void binderDied() {
        int state = GridCustomizationsProvider.sState;
        this.provider.removeObserver(this);
    }

    @Override
	public final boolean handleMessage(Message m) {
        int state = GridCustomizationsProvider.sState;
        this.provider.removeObserver(this);
        // Returning true reports every message as handled.
        return true;
    }
}
