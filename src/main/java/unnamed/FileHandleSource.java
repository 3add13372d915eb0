/*
 * Fills a Buffer2 from a file that is shared through a FileHandle, reading at most 8192 bytes per
 * read call. It keeps its own offset because other users can move the file's seek pointer between
 * calls. Each seek-and-read pair runs under the FileHandle's monitor, and close updates the
 * handle's open-stream count under its ReentrantLock.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Source that reads from a FileHandle at a position of its own. Several sources can share one
 * file.
 */
public final class FileHandleSource implements BufferedSource {
    public final FileHandle fileHandle;
    /**
     * Absolute file offset of the next byte to read; it moves forward only after bytes have been
     * read.
     */
    public long position;
    public boolean closed;

    public FileHandleSource(FileHandle fileHandle, long position) {
        this.fileHandle = fileHandle;
        this.position = position;
    }

    /** Reads up to one segment's worth of bytes from the file at the current position into the sink. */
    @Override
    public final long read(Buffer2 sink, long byteCount) {
        try {
            if (!this.closed) {
                FileHandle fileHandle = this.fileHandle;
                long originalPos = this.position;

                long newPos;
                long localPos = originalPos;
                while (true) {
                    // remaining holds the end offset for this call, capped at 8192 bytes past the
                    // start. For example, position 100 with byteCount 20000 gives 8292.
                    long remaining = Math.min(byteCount, 8192) + originalPos;
                    if (!(localPos < remaining)) {
                        newPos = localPos - originalPos;
                        break;
                    }

                    BufferSegment segment = sink.writableSegment(1);
                    byte[] bytes = segment.data;
                    int offset = segment.limit;
                    // The read is bounded by what this call may still read and by the free room in
                    // the segment. For example, a limit of 8000 with 292 bytes left gives min(292,
                    // 192) = 192.
                    int maxBytesToRead = (int) Math.min(remaining - localPos, 8192 - offset);

                    int bytesRead;
                    // The seek and the reads share one hold of the lock, so another source on the
                    // same handle cannot move the file pointer between them.
                    synchronized (fileHandle) {
                        fileHandle.file.seek(localPos);

                        int readResult = 0;
                        // A single read may return fewer bytes than requested, so this repeats
                        // until the request is met. The result stays -1 only when end of file
                        // comes before any byte is read.
                        while (readResult < maxBytesToRead) {
                            int r = fileHandle.file.read(bytes, offset + readResult, maxBytesToRead - readResult);

                            if (r == -1) {
                                if (readResult == 0) {
                                    readResult = -1;
                                }
                                break;
                            } else readResult += r;
                        }
                        bytesRead = readResult;
                    }

                    if (bytesRead == -1) {
                        // Release the segment again if nothing was written into it.
                        if (segment.pos == segment.limit) {
                            sink.head = segment.pop();
                            SegmentPool.recycle(segment);
                        }

                        // At end of file the call returns -1 only if nothing was read during it;
                        // otherwise it returns the partial count.
                        if (originalPos == localPos) {
                            newPos = -1L;
                        } else {
                            newPos = localPos - originalPos;
                        }
                        break;
                    }

                    segment.limit += bytesRead;

                    long gain = (long) bytesRead;
                    localPos += gain;
                    sink.size += gain;
                }

                if (newPos != -1L) {
                    this.position += newPos;
                }

                return newPos;
            } else {
                ApiCompat2.throwIllegalState("closed");
            }

            return 0L;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void close() throws IOException {
        FileHandle fileHandle = this.fileHandle;
        // A second close does nothing, so each source lowers the open-stream count only once.
        if (!this.closed) {
            this.closed = true;
            ReentrantLock lock = fileHandle.lock;
            lock.lock();
            try {
                // The file itself is closed only when this was the last open source and the
                // FileHandle has also been closed.
                if (--fileHandle.openStreamCount != 0 || !fileHandle.closed) {
                    return;
                }
            } finally {
                lock.unlock();
            }
            // Closing under the handle's monitor keeps the close from landing between a read's
            // seek and its read.
            synchronized (fileHandle) {
                fileHandle.file.close();
            }
        }
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so a checked exception passes through unwrapped; this method
        // never returns normally.
        throw (T) thrown;
    }
}
