/*
 * Abstract destination for a slice of a byte array, which may fail with IOException.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteSink2 {
    public abstract void write(byte[] buffer, int off, int len) throws IOException;
}
