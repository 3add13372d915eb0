/*
 * Adapts an InputStream to a ReadableByteChannel. read() copies straight into the buffer's backing
 * array when there is one; otherwise it goes through a temporary array sized from available().
 * close() closes the stream at most once, guarded by an atomic flag that isOpen() reports.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implementation of a ReadableByteChannel interface which reads from the
 * given input stream and writes to a ByteBuffer.
 */
public final class InputStreamChannel implements ReadableByteChannel {
    public final InputStream stream;
    public final AtomicBoolean open;

    /**
     * Creates an InputStreamChannel.
     *
     * @param inputStream the stream from which the data is read
     */
    public InputStreamChannel(InputStream inputStream) {
        this.open = new AtomicBoolean(true);
        this.stream = inputStream;
    }

    @Override
    public final void close() throws IOException {
        // compareAndSet lets only the first of several, possibly concurrent, close calls reach the
        // stream.
        if (this.open.compareAndSet(true, false)) {
            this.stream.close();
        }
    }

    @Override
    public final boolean isOpen() {
        return this.open.get();
    }

    @Override  // java.nio.channels.ReadableByteChannel
    public final int read(ByteBuffer byteBuffer) throws IOException {
        int read;
        if (byteBuffer.hasArray()) {
            byte[] array = byteBuffer.array();
            int arrayOffset = byteBuffer.arrayOffset();
            // Writes at position plus arrayOffset because the buffer may be a slice of a larger
            // array. The position advances only when bytes were read, and -1 at end of stream is
            // returned unchanged.
            read = this.stream.read(array, byteBuffer.position() + arrayOffset, byteBuffer.remaining());
            if (read > 0) {
                ((Buffer) byteBuffer).position(byteBuffer.position() + read);
            }
            return read;
        }
        // available() is raised to at least 4096, then capped by the remaining space and by 16384.
        // With available 0 and 10000 remaining the chunk is 4096 bytes; with available 50000 and
        // 20000 remaining it is 16384. A full buffer gives a zero-length chunk, and read returns
        // 0.
        byte[] chunk = new byte[Math.min(16384, Math.min(Math.max(this.stream.available(), 4096), byteBuffer.remaining()))];
        read = this.stream.read(chunk);
        if (read > 0) {
            byteBuffer.put(chunk,0, read);
        }
        return read;
    }
}
