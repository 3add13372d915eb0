/*
 * Read and skip failures are absorbed so decoders see end of stream or no progress, and the caller
 * inspects exception afterwards. available, close, mark and reset still throw. source must be set
 * before use, since every method dereferences it. release clears the instance and returns it to
 * the shared pool under a lock on the deque.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * InputStream view over a RecyclableBufferedInputStream that turns IOExceptions from read and skip into
 * end-of-stream or zero, keeping the cause in exception. Instances are reused through POOL.
 */
public final class PooledInputStream extends InputStream {
    /**
     * ArrayDeque is not synchronized, so every access must lock on it, as release does.
     */
    public static final ArrayDeque POOL;
    public RecyclableBufferedInputStream source;
    public IOException exception;

    @Override
    public final int available() throws IOException {
        return source.available();
    }

    @Override
    public final void close() throws IOException {
        source.close();
    }

    @Override
    public final void mark(int readLimit) {
        source.mark(readLimit);
    }

    @Override
    public final boolean markSupported() {
        // Only checks that source is non-null; marking is always reported as supported.
        source.getClass();
        return true;
    }

    @Override
    public final int read(byte[] bytes) {
        try {
            return source.read(bytes);
        } catch (IOException e) {
            // Only the latest failure is kept; a later one overwrites an earlier one.
            exception = e;
            return -1;
        }
    }

    public final void release() {
        // Both fields are cleared before pooling so a reused instance neither holds the old stream
        // nor reports its failure.
        exception = null;
        source = null;
        ArrayDeque pool = POOL;
        synchronized (pool) {
            pool.offer(this);
        }
    }

    @Override
    public final synchronized void reset() throws IOException {
        source.reset();
    }

    @Override
    public final long skip(long n) {
        try {
            return source.skip(n);
        } catch (IOException e) {
            exception = e;
            // 0 is also a legitimate skip result, so exception is what tells a failure apart.
            return 0L;
        }
    }

    @Override
    public final int read(byte[] bytes, int off, int len) {
        try {
            return source.read(bytes, off, len);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public final int read() {
        try {
            return source.read();
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    static {
        // Starts with capacity 0 and grows as instances are released.
        POOL = new ArrayDeque<>(0);
    }
}
