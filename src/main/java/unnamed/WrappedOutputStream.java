/*
 * Adapts either a Buffer2 (kind 0) or a FileOutputStream (kind 1) to OutputStream. The constructor
 * used fixes kind, and each method switches on it. Writes go to the target; flush reaches only the
 * file stream, and close does nothing for either kind.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class WrappedOutputStream extends OutputStream {
	public final int kind;
	public final Object target;

	public WrappedOutputStream(Buffer2 buffer) {
		this.kind = 0;
		this.target = buffer;
	}

	private final void clearState() {
	}

	public final void close() {
		int i = this.kind;
	}

	private final void reset() {
	}

	public final void flush() throws IOException {
		switch (this.kind) {
			case 0:
				break;
			default:
				((FileOutputStream) this.target).flush();
				break;
		}
	}

	private final void releaseResources() {
	}

	public WrappedOutputStream(FileOutputStream fileOutputStream) {
		this.kind = 1;
		this.target = fileOutputStream;
	}

	public String toString() {
		switch (this.kind) {
			case 0:
				// Kind 0 describes itself as the buffer's text followed by .outputStream().
				return (Buffer2) this.target + ".outputStream()";
			default:
				return super.toString();
		}
	}

	public final void write(byte[] bArr, int i, int i2) throws IOException {
		switch (this.kind) {
			case 0:
				// bArr.getClass() rejects a null array with NullPointerException before
				// delegating.
				bArr.getClass();
				((Buffer2) this.target).write(bArr, i, i2);
				return;
			default:
				bArr.getClass();
				((FileOutputStream) this.target).write(bArr, i, i2);
				return;
		}
	}

	public final void write(int i) throws IOException {
		switch (this.kind) {
			case 0:
				Buffer2 buffer = (Buffer2) this.target;
				buffer.writeByte(i);
				return;
			default:
				((FileOutputStream) this.target).write(i);
				return;
		}
	}

	public void write(byte[] bArr) throws IOException {
		switch (this.kind) {
			case 1:
				bArr.getClass();
				((FileOutputStream) this.target).write(bArr);
				return;
			// Kind 0 uses OutputStream's default, which forwards the whole array to the
			// three-argument write above.
			default:
				super.write(bArr);
				return;
		}
	}
}
