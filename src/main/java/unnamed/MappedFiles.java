package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class MappedFiles {
    public static final int DEFAULT_FLAGS = 0;

    static {
        new AtomicReference<>();
    }

	/**
     * Writes a byte buffer to a file.
     * The position of the read pointer of the buffer will be reset to 0.
     */
	public static void writeBuffer(ByteBuffer buf, File file) throws IOException {

        ((Buffer) buf).position(0);
		// Writes from position 0 up to the limit. Mode "rw" does not truncate, so the file is
		// truncated to the written length afterwards.
		FileChannel fileChannel = null;
		RandomAccessFile raf = null;
        try {
			raf = new RandomAccessFile(file, "rw");
			fileChannel = raf.getChannel();
            fileChannel.write(buf);
            fileChannel.truncate(fileChannel.position());
            // force(false) flushes the content to the device, but not metadata.
            fileChannel.force(false);
            fileChannel.close();
            raf.close();
        } finally {
			// These closes are for the failure path. Closing again after a normal close has no
			// effect.
			if (fileChannel != null) {
                try {
					fileChannel.close();
				} catch (IOException e) {
					// Ignore
				}
            }
            if (raf != null) {
                try {
                    raf.close();
				} catch (IOException e) {
					// Ignore
				}
            }
		}
    }

	/**
     * Maps in a file to a read-only ByteBuffer.
     */
    public static MappedByteBuffer mapFile(File file) throws IOException {

        // Sanity check on the file.
        long fileSize = file.length();
        // FileChannel.map accepts at most Integer.MAX_VALUE bytes, so larger files fail here with
        // an IOException.
        if (fileSize > Integer.MAX_VALUE) {
            throw new IOException("File too large to map into memory");
        }

        // Empty files are also refused with an IOException.
        if (fileSize == 0) {
            throw new IOException("File unsuitable for memory mapping");
        }


        MappedByteBuffer buf;
        RandomAccessFile raf = null;
        FileChannel fileChannel = null;
        try {
            raf = new RandomAccessFile(file, "r");
            fileChannel = raf.getChannel();
            // load() brings the pages into memory now. The mapping stays valid after the channel
            // is closed.
            buf = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, fileSize).load();
        } finally {
            if (fileChannel != null) {
                try {
                    fileChannel.close();
				} catch (IOException e) {
					// Ignore
				}
            }
            if (raf != null) {
                try {
                    // closing the RandomAccessFile also closes the file channel
                    raf.close();
				} catch (IOException e) {
					// Ignore
				}
            }
        }
        return buf;
    }
}
