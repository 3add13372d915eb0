/*
 * Wraps a delegate source and counts the bytes read through it, checking them against an expected
 * length. It reports end of stream, reaching the exact length, close, or an I/O error to the
 * callback, and does so at most once. Reads after close are rejected.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class CountingSource extends ForwardingSource2 {
    /**
     * Set on the first notifyFailure call, so callback.onComplete runs at most once per instance.
     */
    public boolean hasErrored;

    public final DragController2 callback;
    public boolean closed;
    public long bytesRead;
    public boolean firstRead;
    /**
     * A value of -1 disables the length check; 0 reports completion from the constructor, before
     * any read.
     */
    public final long expectedLength;

    public CountingSource(DragController2 callback, rs4 delegate, long expectedLength) {
        super(delegate);
        this.callback = callback;
        this.expectedLength = expectedLength;
        this.firstRead = true;
        if (expectedLength == 0) {
            notifyFailure(null);
        }
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        try {
            if (!this.closed) {
                long read;
                try {
                    // Lets the handler below compile; the delegate may throw IOException undeclared.
                    if (false) {
                        throw (IOException) null;
                    }
                    read = this.source.read(sink, byteCount);
                    if (this.firstRead) {
                        this.firstRead = false;
                    }
                    // End of stream is reported to the callback with a null exception.
                    if (read == -1) {
                        notifyFailure(null);
                        return -1L;
                    }
                } catch (IOException e) {
                    throw notifyFailure(e);
                }
                long total = this.bytesRead + read;
                try {
                    // Example: expectedLength 100, bytesRead 90, read 20 gives total 110, so a
                    // ProtocolException is thrown and bytesRead stays 90.
                    if (this.expectedLength != -1 && total > this.expectedLength) {
                        throw new ProtocolException("expected " + this.expectedLength + " bytes but received " + total);
                    }
                    this.bytesRead = total;
                    // Completion is reported as soon as the exact length is reached, without
                    // waiting for a -1 read.
                    if (total == this.expectedLength) {
                        notifyFailure(null);
                    }
                    return read;
                } catch (IOException e) {
                    throw notifyFailure(e);
                }
            }
            ApiCompat2.throwIllegalState("closed");
            return 0L;
        } catch (Throwable thrown) {
            // Rethrows whatever was raised, including checked exceptions, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * On the first call it marks the source errored and returns the callback's result. On any
     * later call it returns the given exception unchanged, which may be null.
     */
    public final IOException notifyFailure(IOException iOException) {
        if (!this.hasErrored) {
            this.hasErrored = true;
            if (iOException == null && this.firstRead) {
                this.firstRead = false;
            }
            return this.callback.onComplete(true, false, iOException);
        }
        return iOException;
    }

    @Override
    public final void close() throws IOException {
        if (this.closed) {
            return;
        }
        // The flag is set before super.close, so a second close returns at once even if the first
        // one threw.
        this.closed = true;
        try {
            super.close();
            notifyFailure(null);
        } catch (IOException e) {
            throw notifyFailure(e);
        }
    }

    /**
     * The cast is erased at runtime, so the throwable is thrown as is; the declared return type
     * only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
