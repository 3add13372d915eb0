/*
 * Static helpers over the platform back-invocation API: finding a view's dispatcher, wrapping a
 * Runnable as a callback, and registering or unregistering that callback. Dispatcher and callback
 * are taken as Object and cast inside, so a wrong type throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class OnBackInvokedApi {

    public static OnBackInvokedDispatcher findDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback wrapCallback(Runnable callback) {
        Objects.requireNonNull(callback);
        // A null Runnable is rejected before wrapping; the 4 is passed unchanged to
        // BackCallbackAdapter.
        return new BackCallbackAdapter(callback, 4);
    }

    /**
     * Registers at priority 1000000, the same value as OnBackInvokedDispatcher.PRIORITY_OVERLAY,
     * so this callback runs ahead of default-priority ones.
     */
    public static void registerCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(1000000,
                (OnBackInvokedCallback) callback);
    }

    public static void unregisterCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(
                (OnBackInvokedCallback) callback);
    }
}
