/*
 * Buffers outgoing bytes for one DataStream and sends them in chunks limited by the stream's write
 * window. writeBytesTotal may not exceed writeBytesMaximum, and emitSegment waits on the stream's
 * monitor until room opens up. write sends data whenever 16384 or more bytes are buffered, flush
 * sends everything, and close sends the rest with the final flag. The window counters and the
 * closed flag are only changed while holding the stream's lock.
 */
package unnamed;

import java.io.InterruptedIOException;

import kotlin.Unit;

public final class FlowControlSink implements ByteSink {
    public final Buffer2 buffer;
    public boolean closed;
    public final boolean outFinished;
    public final DataStream stream;

    public FlowControlSink(DataStream stream, boolean outFinished) {
        this.stream = stream;
        this.outFinished = outFinished;
        this.buffer = new Buffer2();
    }

    /**
     * The flag z marks the end of the stream. It is kept only if this segment carries the whole
     * buffer. For example, with 20000 bytes buffered and 16000 bytes of room, 16000 bytes are sent
     * with the flag off.
     */
    public final void emitSegment(boolean z) {
        // Checked I/O exceptions are rethrown without being declared.
        try {
            long min;
            DataStream dataStream = this.stream;
            synchronized (dataStream) {
                dataStream.writeTimeout.enter();
                try {
                    // Waits until the window has room, or until the stream is finished, closed or
                    // errored. An interrupt re-sets the thread's interrupt flag and becomes an
                    // InterruptedIOException.
                    while (dataStream.writeBytesTotal >= dataStream.writeBytesMaximum && !this.outFinished && !this.closed && dataStream.getErrorCode() == 0) {
                        try {
                            dataStream.wait();
                        } catch (InterruptedException unused) {
                            Thread.currentThread().interrupt();
                            throw new InterruptedIOException();
                        }
                    }
                } finally {
                    // Exits the timeout even after a normal wake-up, throwing if the deadline
                    // passed during the wait.
                    dataStream.writeTimeout.exitAndThrowIfTimedOut();
                }
                dataStream.checkOutNotClosed();
                min = Math.min(dataStream.writeBytesMaximum - dataStream.writeBytesTotal, this.buffer.size);
                // The bytes are reserved under the lock before the write below, so two writers
                // cannot claim the same window room.
                dataStream.writeBytesTotal += min;
                z = z && min == this.buffer.size;
                Unit unit = Unit.INSTANCE;
            }
            this.stream.writeTimeout.enter();
            try {
                DataStream dataStream2 = this.stream;
                // The network write happens outside the stream's lock, with its own timeout around
                // it.
                dataStream2.connection.writeData(dataStream2.id, z, this.buffer, min);
            } finally {
                this.stream.writeTimeout.exitAndThrowIfTimedOut();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void close() {
        DataStream dataStream = this.stream;
        byte[] bArr = HttpUtil.EMPTY_BYTE_ARRAY;
        boolean noError;
        synchronized (dataStream) {
            // A second close returns at once.
            if (this.closed) {
                return;
            }
            noError = dataStream.getErrorCode() == 0;
            Unit unit = Unit.INSTANCE;
        }
        DataStream dataStream2 = this.stream;
        // Buffered data is sent with the final flag, which only the last segment keeps. With an
        // empty buffer, an empty frame carrying the flag is sent, but only when there is no error
        // code.
        if (!dataStream2.sink.outFinished) {
            if (this.buffer.size > 0) {
                while (this.buffer.size > 0) {
                    emitSegment(true);
                }
            } else if (noError) {
                dataStream2.connection.writeData(dataStream2.id, true, null, 0L);
            }
        }
        synchronized (this.stream) {
            // closed is set under the lock so that waiting writers see it before the connection is
            // flushed and the stream is cancelled if needed.
            this.closed = true;
            Unit unit2 = Unit.INSTANCE;
        }
        this.stream.connection.flush();
        this.stream.cancelStreamIfNecessary();
    }

    @Override
    public void flush() {
        byte[] bArr = HttpUtil.EMPTY_BYTE_ARRAY;
        synchronized (this.stream) {
            this.stream.checkOutNotClosed();
            Unit unit = Unit.INSTANCE;
        }
        // Sends segments until the buffer is empty, flushing the connection after each one.
        while (this.buffer.size > 0) {
            emitSegment(false);
            this.stream.connection.flush();
        }
    }

    @Override
    public Timeout timeout() {
        return this.stream.writeTimeout;
    }

    @Override
    public void write(Buffer2 buffer, long j) {
        byte[] bArr = HttpUtil.EMPTY_BYTE_ARRAY;
        this.buffer.write(buffer, j);
        while (true) {
            Buffer2 buffer2 = this.buffer;
            // Sends segments while at least 16384 bytes are buffered. For example, with 40000
            // bytes and 10000 bytes of room, 10000 bytes go out, 30000 remain, and the loop runs
            // again, waiting for more room.
            if (buffer2.size < 16384) {
                return;
            }
            emitSegment(false);
        }
    }

    /**
     * Rethrows any throwable without a checked-exception declaration. The RuntimeException return
     * type lets callers write throw at the call site.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
