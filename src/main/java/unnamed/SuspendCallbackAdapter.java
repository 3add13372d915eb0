/*
 * Implements AdCallback with no behaviour. Every method returns at once, either with nothing or
 * with Unit.INSTANCE, for any kind value. The continuation arguments are never used. Each switch
 * has identical branches, so kind does not change what happens.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SuspendCallbackAdapter implements AdCallback {
    public final int kind;

    public SuspendCallbackAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final Object refresh(Continuation continuation) {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final Object update(boolean z, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    private final void detach() {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final Object apply(boolean z, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    private final void release() {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }
}
