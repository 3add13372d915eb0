/*
 * Adapts one of three target types to CancelHandler2, with kind choosing how the untyped target is
 * cast and used in onCancel and toString. Kind 0 expects a ScheduledFuture, 1 a Function1, and any
 * other value a DisposableHandle. A target that does not match its kind fails with
 * ClassCastException on first use.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.functions.Function1;

public final class CancelHandlerAdapter implements CancelHandler2 {

	public final Object target;
    public final int kind;

	public CancelHandlerAdapter(Object target, int kind) {
        this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onCancel(Throwable cause) {
        switch (kind) {
            case 0: {
                ((ScheduledFuture) target).cancel(false);
                return;
            }
            case 1: {
                ((Function1) target).invoke(cause);
                return;
            } default: {
                ((DisposableHandle) target).dispose();
                return;
            }
        }
       
	}

	@Override
    public final String toString() {
        switch (kind) {
            case 0: {
                return "CancelFutureOnCancel[" + (ScheduledFuture) target + "]";
            }
            case 1: {
                return "CancelHandler.UserSupplied[" + ((Function1) target).getClass().getSimpleName() + "@" + BitmapUtils3.identityHash(this) + "]";
            } default: {
                return "DisposeOnCancel[" + (DisposableHandle) target + "]";
            }
        }
    }
}
