/*
 * Wraps an OutputSink so every write, flush and close runs between enter and exit calls on an
 * AsyncIoTimeout. Large writes are cut into passes of whole buffer segments, each with its own
 * enter and exit. When exit reports that the timeout fired, an IOException from the sink is
 * wrapped by newTimeoutException, and a call that otherwise succeeded throws a new timeout
 * exception. Checked exceptions leave through rethrow so they propagate without a throws clause.
 */
package unnamed;

import java.io.IOException;

public final class TimeoutSink implements DataSink {

    public final AsyncIoTimeout timeout;
    public final OutputSink sink;

    public TimeoutSink(AsyncIoTimeout timeout, OutputSink sink) {
        this.timeout = timeout;
        this.sink = sink;
    }

    /**
     * Range-checks byteCount against the buffer size, then loops until byteCount bytes have been
     * handed to the sink, measuring each pass from the buffer's current head segment.
     */
    @Override
    public final void write(Buffer2 buffer2, long byteCount) {
        try {
            RangeChecks.checkOffsetAndCount(buffer2.size, 0L, byteCount);
            while (byteCount > 0L) {
                long toWrite = 0L;
                BufferSegment segment = buffer2.head;
                // Write at most 64 KiB per pass, ending on a segment boundary.
                while (toWrite < 65536L) {
                    // Whole segments are added until the total reaches 65536 or covers what is
                    // left. Example: 8192-byte segments and 100000 bytes give a first pass of 8
                    // segments, 65536 bytes, then a pass capped at the remaining 34464.
                    toWrite += (long) (segment.limit - segment.pos);
                    if (toWrite >= byteCount) {
                        toWrite = byteCount;
                        break;
                    }
                    segment = segment.next;
                }

                AsyncIoTimeout timeout = this.timeout;
                OutputSink outputSink = this.sink;

                // Each pass enters the timeout before writing and exits after, so the timeout
                // covers only that pass.
                timeout.enter();

                try {
                    try {
                        // Lets the IOException catch compile; the sink may throw it undeclared.
                        if (false) {
                            throw (IOException) null;
                        }
                        outputSink.write(buffer2, toWrite);
                    } catch (IOException e2) {
                        // An IOException becomes a timeout exception, with the original as cause,
                        // only when exit says the timeout fired; otherwise it is rethrown
                        // unchanged.
                        throw timeout.exit() ? timeout.newTimeoutException(e2) : e2;
                    }
                } catch (Throwable th) {
                    // Any throwable leaving the write calls exit before it propagates.
                    timeout.exit();
                    throw th;
                }
                // A write that finished after the timeout fired still fails, with a timeout
                // exception that has no cause.
                if (timeout.exit()) {
                    throw timeout.newTimeoutException(null);
                }
                byteCount -= toWrite;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Same enter, exit and wrapping as one write pass, around the sink's close.
     */
    @Override
    public final void close() {
        try {
            OutputSink outputSink = this.sink;
            AsyncIoTimeout timeout = this.timeout;
            timeout.enter();

            try {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    outputSink.close();
                } catch (IOException e2) {
                    throw timeout.exit() ? timeout.newTimeoutException(e2) : e2;
                }
            } catch (Throwable th) {
                timeout.exit();
                throw th;
            }
            if (timeout.exit()) {
                throw timeout.newTimeoutException(null);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Same pattern around the sink's flush.
     */
    @Override
    public final void flush() {
        try {
            OutputSink outputSink = this.sink;
            AsyncIoTimeout timeout = this.timeout;
            timeout.enter();

            try {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    outputSink.flush();
                } catch (IOException e2) {
                    throw timeout.exit() ? timeout.newTimeoutException(e2) : e2;
                }
            } catch (Throwable th) {
                timeout.exit();
                throw th;
            }
            if (timeout.exit()) {
                throw timeout.newTimeoutException(null);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Returns the AsyncIoTimeout given at construction.
     */
    @Override
    public final IoTimeout timeout() {
        return this.timeout;
    }

    @Override
    public final String toString() {
        StringBuilder l = new StringBuilder("AsyncTimeout.sink(");
        l.append(this.sink);
        l.append(')');
        return l.toString();
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the checked throwable is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
