/*
 * Adapts a Kotlin Function0 to Runnable: run invokes the function once and drops its result. The
 * kind value picks a switch branch, but both branches do the same thing.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FunctionRunnable implements Runnable {
    public final int kind;
    public final Function0 function;

    public FunctionRunnable(int i, Function0 function0) {
        this.kind = i;
        this.function = function0;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.function.invoke();
                return;
            default:
                this.function.invoke();
                return;
        }
    }
}
