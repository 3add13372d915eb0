/*
 * Logs that the transition for the operation has completed when x.L(2) returns true, then calls c
 * on the operation with the stored fragment.
 */
package unnamed;

import android.util.Log;

public final class TransitionCompletion implements Runnable {
    public final androidx.fragment.app.f0 operation;

    public final androidx.fragment.app.g fragment;

    public final int kind;

    public TransitionCompletion(androidx.fragment.app.f0 operation, androidx.fragment.app.g fragment, int kind) {
        this.kind = kind;
        this.operation = operation;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Both branches do the same work, so kind does not change the behaviour.
        switch (this.kind) {
            default: {
                if (androidx.fragment.app.x.L(2)) {
                    Log.v("FragmentManager", "Transition for operation " + this.operation + " has completed");
                }

                this.operation.c(this.fragment);
                break;
            }
            case 0:
                if (androidx.fragment.app.x.L(2)) {
                    Log.v("FragmentManager", "Transition for operation " + this.operation + " has completed");
                }

                this.operation.c(this.fragment);
                break;
        }
    }
}
