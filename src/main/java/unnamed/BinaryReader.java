package unnamed;

import java.io.IOException;

/**
 * Interface for reading binary data sequentially
 * 
 * Defines methods for reading primitive data types and skipping bytes
 */
public interface BinaryReader {
    int readUint16() throws IOException;
    
    /**
     * Advances past the given number of bytes and returns a long count.
     */
    long skip(long bytes) throws IOException;
    
    short readByte() throws IOException;
}
