/*
 * Reads through the upstream's buffered source and exposes the upstream timeout wrapped in a
 * DelegatingTimeout. An IOException during a read marks the connection failed and calls
 * enforceClosed before the exception is rethrown. enforceClosed moves the upstream from state 5 to
 * state 6 and detaches the timeout, and does nothing when the state is already 6.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingSource implements ReadableSource {
    public boolean closed;
    public final IconHelper upstream;
    public final DelegatingTimeout timeout;

    public ForwardingSource(IconHelper iconHelper) {
        this.upstream = iconHelper;
        // Assumes upstream.source is a BufferedInput, which read casts it to again.
        this.timeout = new DelegatingTimeout(((BufferedInput) iconHelper.source).timeout());
    }

    @Override
    public long read(Buffer2 sink, long byteCount) {
        try {
            IconHelper iconHelper = this.upstream;
            try {
                return ((BufferedInput) iconHelper.source).read(sink, byteCount);
            } catch (Exception e) {
                // Only IOExceptions mark the connection failed; any other exception propagates
                // without touching the connection or the state.
                if (e instanceof IOException) {
                    ((HttpConnection) iconHelper.connection).markFailed();
                    enforceClosed();
                }
                throw e;
            }
        } catch (Throwable e3) {
            // rethrow lets checked throwables leave read without a throws clause.
            throw rethrow(e3);
        }
    }

    public final void enforceClosed() {
        IconHelper iconHelper = this.upstream;
        if (iconHelper.state == 6) {
            return;
        }
        // Swapping IoTimeout.NONE in before clearing means later calls through this.timeout no
        // longer reach the upstream timeout.
        if (iconHelper.state == 5) {
            DelegatingTimeout forwarding = this.timeout;
            IoTimeout timeout = forwarding.delegate;
            forwarding.delegate = IoTimeout.NONE;
            timeout.clearDeadline();
            timeout.clearTimeout();
            iconHelper.state = 6;
            return;
        }
        // Any state other than 5 or 6 is reported through StateChecks.unexpectedState.
        StateChecks.unexpectedState(iconHelper.state, "state: ");
    }

    @Override
    public final IoTimeout timeout() {
        return this.timeout;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
