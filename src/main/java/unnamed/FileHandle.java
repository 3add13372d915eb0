/*
 * Wraps a RandomAccessFile so that sources can read from it at chosen offsets, and counts how many
 * sources are open. Closing marks the handle closed, but the file itself is closed only when no
 * source is open. The ReentrantLock guards the closed flag and the count, while file access
 * synchronizes on this.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public final class FileHandle implements Closeable {
    public final ReentrantLock lock = new ReentrantLock();
    public final RandomAccessFile file;
    /**
     * Raised by source; while it is nonzero, close leaves the file open.
     */
    public int openStreamCount;
    public boolean closed;

    public FileHandle(RandomAccessFile randomAccessFile) {
        this.file = randomAccessFile;
    }

    public final FileHandleSource source(long fileOffset) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            this.openStreamCount++;
        } finally {
            reentrantLock.unlock();
        }
        return new FileHandleSource(this, fileOffset);
    }

    @Override
    public final void close() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                return;
            }
            this.closed = true;
            // With streams still open, only the flag is set and the file stays open.
            if (this.openStreamCount != 0) {
                return;
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
        // Reached only on the first close, and only when no stream is open.
        synchronized (this) {
            this.file.close();
        }
    }

    public final long size() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
        long length;
        synchronized (this) {
            length = this.file.length();
        }
        return length;
    }
}
