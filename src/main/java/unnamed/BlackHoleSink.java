/*
 * Handles each write by calling skip(byteCount) on the passed buffer and keeping nothing; flush
 * and close are no-ops.
 */
package unnamed;

public final class BlackHoleSink implements cp4 {
    @Override
    public final void T(cx buffer, long byteCount) {
        buffer.getClass();
        buffer.skip(byteCount);
    }

    @Override
    public final void flush() {
    }

    @Override
    public final z75 j() {
        return z75.d;
    }

    @Override
    public final void close() {
    }
}
