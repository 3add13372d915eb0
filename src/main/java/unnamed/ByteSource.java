/*
 * Reads into a Buffer2, reports a Timeout and can be closed.
 */
package unnamed;

import java.io.Closeable;

public interface ByteSource extends Closeable
{
	long read(final Buffer2 p0, final long p1);
	
	Timeout timeout();
}
