/*
 * Initialization listener that ignores the completion event, so SDK startup triggers no further
 * work.
 */
package unnamed;

import com.ironsource.mediationsdk.sdk.InitializationListener;

public final class EmptyInitListener implements InitializationListener {
    public EmptyInitListener() {
    }

    @Override
    public final void onInitializationComplete() {
    }
}
