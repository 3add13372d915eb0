/*
 * Serves a fixed byte array as a buffered stream; each openStream call starts a fresh stream at
 * offset zero.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;

public final class ByteArraySource extends LoadResult {
    public final byte[] data;

    public ByteArraySource(byte[] data) {
        this.data = data;
    }

    @Override
    public final BufferedInputStream openStream() {
        return new BufferedInputStream(new ByteArrayInputStream(this.data));
    }
}
