/*
 * Input stream wrapper that counts bytes read and raises an IOException when the wrapped stream
 * ends before expectedLength bytes have arrived.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
    public int count;
    public final long expectedLength;

    public ExpectedLengthInputStream(InputStream stream, long length) {
        super(stream);
        expectedLength = length;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public synchronized int read() throws IOException {
        int read;
        read = super.read();
        // A single-byte read counts as 1, or as -1 at end of stream.
        onBytesRead(read >= 0 ? 1 : -1);
        return read;
    }

    @Override
    public synchronized int read(byte[] buffer, int offset, int length) throws IOException {
        int read;
        read = super.read(buffer, offset, length);
        onBytesRead(read);
        return read;
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and what the wrapped stream offers;
        // expected 100, read 40 and wrapped 10 gives 60.
        return (int) Math.max(expectedLength - count, in.available());
    }

    public final void onBytesRead(int length) throws IOException {
        if (length >= 0) {
            count += length;
        } else if (expectedLength - count > 0) {
            throw new IOException(
                    "Failed to read all expected data"
                            + ", expected: "
                            + expectedLength
                            + ", but read: "
                            + count);
        }
    }
}
