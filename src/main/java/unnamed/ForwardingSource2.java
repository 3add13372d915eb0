/*
 * Wraps an okio Source and passes timeout, read and close straight to it, so subclasses can
 * override read or close to intercept the stream.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingSource2 implements okio.Source {
    public final okio.Source source;

    public ForwardingSource2(okio.Source source) {
        if (source == null) {
            throw new NullPointerException();
        } else {
            this.source = source;
        }
    }

    @Override
    public final okio.Timeout timeout() {
        return this.source.timeout();
    }

    @Override
    public long read(okio.Buffer localBuffer, long count) throws IOException {
        // Fails with NullPointerException on a null buffer before the wrapped source is touched.
        localBuffer.getClass();
        return this.source.read(localBuffer, count);
    }

    @Override
    public void close() throws IOException {
        this.source.close();
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "(" + this.source + ")";
    }
}
