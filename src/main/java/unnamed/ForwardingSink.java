/*
 * Okio sink wrapper that reports the first IOException from write, flush or close to onError
 * instead of throwing it, then stays in a failed state. Once failed, writes still consume their
 * bytes from the source buffer so callers see progress, while flush and close do nothing.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

public final class ForwardingSink extends okio.ForwardingSink {
    public final Function1 onError;
    public boolean failed;

    public ForwardingSink(okio.Sink sink, Function1 onError) {
        super(sink);
        this.onError = onError;
    }

    @Override
    public final void write(okio.Buffer source, long byteCount) throws IOException {
        // Throws NullPointerException when source is null.
        source.getClass();
        if (this.failed) {
            // Bytes are skipped rather than left in the buffer, so the caller's buffer drains as
            // if they were written.
            source.skip(byteCount);
            return;
        }
        try {
            delegate().write(source, byteCount);
            return;
        } catch (IOException e) {
            // failed is set before onError runs, so a write made from inside the callback is
            // already swallowed.
            this.failed = true;
            this.onError.invoke(e);
            return;
        }
    }

    @Override
    public final void close() {
        if (this.failed) {
            return;
        }
        try {
            super.close();
            return;
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
            return;
        }
    }

    @Override
    public final void flush() {
        if (this.failed) {
            return;
        }
        try {
            super.flush();
            return;
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
            return;
        }
    }
}
