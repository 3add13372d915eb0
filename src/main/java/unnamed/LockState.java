package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The spin lock of ObserverRegistry's mode 2: owner (an AtomicReference) holds this state while a thread has the
 * lock and null when it is free; release frees it.
 */
public final class LockState {
    public final int kind;
    public Object owner;

    public LockState(int kind) {
        this.kind = kind;
    }

    public void release() {
        ((AtomicReference) this.owner).set(null);
    }
}
