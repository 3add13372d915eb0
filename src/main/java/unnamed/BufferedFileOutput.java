/*
 * Buffers writes to a FileOutputStream in a byte array borrowed from an ArrayPool. The array is
 * written out whenever it fills and is handed back to the pool on close. A write that is at least
 * as large as the buffer skips the copy and goes straight to the file, but only when the buffer is
 * empty.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BufferedFileOutput extends OutputStream {
    /**
     * Requested from the pool at 65536 bytes. It is set to null once returned, so a second close
     * does not return it twice.
     */
    public byte[] buffer;
    /**
     * Number of pending bytes at the start of buffer, from 0 up to buffer.length.
     */
    public int count;
    public final FileOutputStream out;
    public final ArrayPool pool;

    public BufferedFileOutput(FileOutputStream fOut, ArrayPool pool) {
        this.out = fOut;
        this.pool = pool;
        this.buffer = (byte[])pool.get(byte[].class, 65536);
    }

    @Override
    public final void close() throws IOException {
        FileOutputStream fo = this.out;
        try {
            // The file is closed in finally, so it is closed even when flushing throws.
            this.flush();
        }
        finally {
            fo.close();
        }
        byte[] b = this.buffer;
        if(b != null) {
            this.pool.put(b);
            this.buffer = null;
        }
    }

    @Override
    public final void flush() throws IOException {
        int pending = this.count;
        FileOutputStream fo = this.out;
        if(pending > 0) {
            // Pending bytes reach the file before the file's own flush, and count is reset only
            // after that write succeeds.
            fo.write(this.buffer, 0, pending);
            this.count = 0;
        }

        fo.flush();
    }

    @Override
    public final void write(int data) throws IOException {
        byte[] buf = this.buffer;
        int pos = this.count;
        this.count = pos + 1;
        buf[pos] = ((byte)data);
        // The byte that fills the array sends the whole array to the file. With a 65536-byte
        // buffer, the 65536th byte triggers one write and count returns to 0.
        if(pos + 1 == buf.length && (this.count = pos + 1) > 0) {
            this.out.write(this.buffer, 0, this.count);
            this.count = 0;
        }
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        int written = 0;
        do {
            int remaining = length - written;
            int start = offset + written;
            int pos = this.count;
            FileOutputStream fo = this.out;
            // Large writes into an empty buffer go straight to the file.
            if(pos == 0 && remaining >= this.buffer.length) {
                fo.write(buffer, start, remaining);
                return;
            }

            // Copies only what fits. For example, with a 65536-byte buffer, count 10 and a
            // 100000-byte write, 65526 bytes fill and flush the buffer, then the remaining 34474
            // are buffered. A zero-length write passes through the loop once and copies nothing.
            remaining = Math.min(remaining, this.buffer.length - pos);
            System.arraycopy(buffer, start, this.buffer, this.count, remaining);
            pos = this.count + remaining;
            this.count = pos;
            written += remaining;
            byte[] buf = this.buffer;
            if(pos == buf.length && pos > 0) {
                fo.write(buf, 0, pos);
                this.count = 0;
            }
        }
        while(written < length);
    }

    @Override
    public final void write(byte[] buffer) throws IOException {
        this.write(buffer, 0, buffer.length);
    }
}
