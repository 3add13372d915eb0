/*
 * Source wrapper that passes on exactly a given number of bytes from the underlying helper and
 * counts how many remain. When the count reaches zero the stream is closed. If the helper ends
 * early, or if a close with bytes left cannot discard them, the helper's connection is marked
 * unusable.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class FixedLengthSource extends ForwardingSource {
    public final IconHelper source;
    public long bytesRemaining;

    public FixedLengthSource(IconHelper helper, long length) {
        super(helper);
        this.source = helper;
        this.bytesRemaining = length;
        // A zero-length body is closed right away, before any read.
        if (length == 0) {
            enforceClosed();
        }
    }

    @Override // unnamed.ForwardingSource, unnamed.Source
    public final long read(Buffer2 sink, long byteCount) {
        if (!this.closed) {
            long remaining = this.bytesRemaining;
            // Returns -1 once the declared length has been delivered, without reading further from
            // the helper.
            if (remaining == 0) {
                return -1L;
            }
            // Each read asks for at most byteCount and 8192 bytes, and never more than remain. For
            // example, 10000 remaining read with large byteCounts gives reads of 8192, then 1808.
            long read = super.read(sink, Math.min(byteCount, Math.min(remaining, 8192L)));
            if (read != -1) {
                long left = this.bytesRemaining - read;
                this.bytesRemaining = left;
                if (left == 0) {
                    enforceClosed();
                }
                return read;
            }
            ((HttpConnection) this.source.connection).markUnusable();
            // The helper ran out before the declared length, so the connection is marked unusable
            // and a ProtocolException is thrown unchecked.
            ProtocolException protocolException = new ProtocolException("unexpected end of stream");
            enforceClosed();
            throw sneakyThrow(protocolException);
        }
        ApiCompat2.throwIllegalState("closed");
        return 0L;
    }

    @Override // unnamed.ForwardingSource, unnamed.Closeable
    public final void close() {
        if (this.closed) {
            return;
        }
        // With bytes still unread, the connection stays usable only if FileUtil.discard reports
        // success; an IOException counts as failure.
        if (this.bytesRemaining != 0) {
            byte[] emptyBytes = FileUtil.EMPTY_BYTE_ARRAY;
            boolean discarded = false;
            try {
                // discard may fail with an undeclared IOException
                if (false) {
                    throw (IOException) null;
                }
                discarded = FileUtil.discard(this, 100);
            } catch (IOException e) {
            }
            if (!discarded) {
                ((HttpConnection) this.source.connection).markUnusable();
                enforceClosed();
            }
        }
        this.closed = true;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
