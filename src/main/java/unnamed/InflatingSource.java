/*
 * Inflates compressed bytes from a BufferedInput into a Buffer2 sink, using the caller's Inflater.
 * Each read pass takes the sink's writable segment and feeds the inflater from the source buffer's
 * head segment when it needs input. It inflates into the free room and then skips exactly the
 * bytes the inflater consumed. read returns the bytes written, or -1 at the end of the stream. It
 * throws EOFException when the source runs dry before the stream ends. close ends the inflater and
 * closes the source, once.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflatingSource implements DataSource {
    
    /**
     * Bytes handed to the inflater that are still in the source buffer and not yet skipped.
     */
    public int pendingBytes;
    
    /**
     * Set by close; read refuses to work once it is true.
     */
    public boolean closed;
    
    public final BufferedInput source;
    
    public final Inflater inflater;
    
    @Override
    public final long read(Buffer2 sink, long byteCount) {
        try {
            Inflater inflater2 = this.inflater;
            while (!closed) {
                // A zero request returns 0 without feeding or inflating.
                if (byteCount == 0L) {
                    return 0L;
                }
                long j;
                try {
                    BufferSegment writeableSegment = sink.writableSegment(1);
                    // At most byteCount, capped by the room left in the writable segment. For
                    // example, a limit of 3000 leaves 5192 bytes.
                    int min = (int)Math.min(byteCount, 8192 - writeableSegment.limit);
                    // Input is handed over only after the inflater has used what it had, and only
                    // from the head segment, so one pass feeds at most one segment.
                    if (inflater2.needsInput() && !this.source.exhausted()) {
                        BufferSegment bufferSegment = this.source.buffer.head;
                        int limit = bufferSegment.limit;
                        int pos = bufferSegment.pos;
                        this.pendingBytes = limit - pos;
                        inflater2.setInput(bufferSegment.data, pos, this.pendingBytes);
                    }
                    int inflate = inflater2.inflate(writeableSegment.data, writeableSegment.limit, min);
                    int remaining = this.pendingBytes;
                    if (remaining != 0) {
                        // Only the consumed part is skipped. Example: 8192 bytes handed over with
                        // 1000 left unread gives 7192 skipped and pendingBytes of 1000, and the
                        // next pass goes on from those 1000.
                        int consumed = remaining - inflater2.getRemaining();
                        this.pendingBytes -= consumed;
                        this.source.skip(consumed);
                    }
                    if (inflate > 0) {
                        writeableSegment.limit += inflate;
                        j = inflate;
                        sink.size = sink.size + j;
                    } else {
                        // When nothing was inflated and the segment is still empty, it is unlinked
                        // from the sink and recycled, so no empty segment is left behind.
                        if (writeableSegment.pos == writeableSegment.limit) {
                            sink.head = writeableSegment.pop();
                            SegmentRecycler.recycle(writeableSegment);
                        }
                        j = 0L;
                    }
                }
                catch (DataFormatException e) {
                    throw new IOException(e);
                }
                if (j > 0L) {
                    return j;
                } else if (inflater2.finished() || inflater2.needsDictionary()) {
                    return -1L;
                } else if (this.source.exhausted()) {
                    throw new EOFException("source exhausted prematurely");
                }
            }
            ApiCompat2.throwIllegalState("closed");
            return 0L;
        } catch (Throwable undeclared) {
            // Checked exceptions such as the IOException above pass through unchanged, even though
            // read declares none.
            throw rethrow(undeclared);
        }
    }
    
    @Override
    public final void close() throws IOException {
        if (closed) {
            return;
        }
        // The inflater is ended before the source is closed, and closed is set first, so a
        // throwing source close is not retried.
        this.inflater.end();
        closed = true;
        source.close();
    }

    @Override
    public final Deadline timeout() {
        return source.delegate.timeout();
    }

    public InflatingSource(BufferedInput source2, Inflater inflater2) {
        source = source2;
        inflater = inflater2;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
