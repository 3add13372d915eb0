/*
 * Coroutine exceptional completion whose constructor takes the handled flag first, plus a volatile
 * int changed atomically through the static field updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlinx.coroutines.CompletedExceptionally;

public final class ResumeState extends CompletedExceptionally {
    public static final AtomicIntegerFieldUpdater _resumed$volatile$FU = AtomicIntegerFieldUpdater.newUpdater(ResumeState.class, "_resumed$volatile");
    private volatile int _resumed$volatile;

    public ResumeState(boolean handled, Throwable cause) {
        super(cause, handled);
    }
}
