/*
 * Wraps a jq1 stream so that closing it first closes owner.b and then the wrapped stream.
 */
package unnamed;

import java.io.IOException;

public final class ResourceClosingStream extends jq1 {
	public final rz owner;

	public ResourceClosingStream(rs4 source, rz owner) {
		super(source);
		this.owner = owner;
	}

	@Override
	public final void close() throws IOException {
		this.owner.b.close();
		super.close();
	}
}
