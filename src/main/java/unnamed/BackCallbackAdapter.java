/*
 * Bridges the platform back-invocation callback to one of several handler types stored as a plain
 * Object, with kind choosing the cast and call made in onBackInvoked. Kind 0 runs a Function0,
 * kinds 1 and 2 call handleBackInvoked on their targets, kind 3 invokes a BackCallback, and any
 * other value runs target as a Runnable.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import com.google.android.material.motion.MaterialBackHandler;

import kotlin.jvm.functions.Function0;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final Object target;

    public final int kind;

    public BackCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onBackInvoked() {
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) this.target;
                // Only kind 0 checks for a null target, and it does nothing in that case.
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            case 1:
                ((SettingsScreen) this.target).handleBackInvoked();
                break;
            case 2:
                ((MaterialBackHandler) this.target).handleBackInvoked();
                break;
            case 3:
                BackCallback backCallback = (BackCallback) this.target;
                backCallback.invoke();
                break;
            default:
                ((Runnable) this.target).run();
                break;
        }
    }
}
