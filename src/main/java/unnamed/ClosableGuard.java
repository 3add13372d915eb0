/*
 * Sink wrapper whose close runs its work once. The closed flag is checked and set under lock, so a
 * repeated close returns early. The delegate is then closed and the handle released outside the
 * lock.
 */
package unnamed;

public final class ClosableGuard extends ForwardingSink2 {

    public final GuardLock lock;
    public final DragController2 state;

    public ClosableGuard(GuardLock lock, DragController2 state, ByteSink delegate) {
        super(delegate);
        this.lock = lock;
        this.state = state;
    }

    @Override
    public final void close() {
        synchronized (lock) {
            if (state.closed) {
                return;
            }
            state.closed = true;
        }
        super.close();
        ((ReleaseHandle) state.handle).release();
    }
}
