/*
 * Forwards writes and flushes to the owner's buffered sink until closed, and exposes a timeout
 * that wraps that sink's own timeout.
 */
package unnamed;

public final class ForwardingSink3 implements ByteSink {
	public final DelegatingTimeout timeout;
	public final IconHelper owner;
	public boolean closed;

	public ForwardingSink3(IconHelper owner) {
		this.owner = owner;
		this.timeout = new DelegatingTimeout(((BufferedSink) owner.sink).timeout());
	}

	@Override
	public final void write(Buffer2 source, long byteCount) {
		// A write after close goes to ApiCompat2.throwIllegalState with "closed", while a flush
		// after close is simply ignored.
		if (!this.closed) {
			ThreadUtil.checkOffsetAndCount(source.size, 0L, byteCount);
			((BufferedSink) this.owner.sink).write(source, byteCount);
			return;
		}
		ApiCompat2.throwIllegalState("closed");
	}

	@Override
	public final void close() {
		// A second close does nothing, so the timeout is detached and the owner's state is set to
		// 3 only once.
		if (!this.closed) {
			this.closed = true;
			// Detach the timeout so the underlying sink is no longer bound by it.
			DelegatingTimeout timeout = this.timeout;
			Timeout oldDelegate = timeout.delegate;
			timeout.delegate = Timeout.NONE;
			oldDelegate.clearDeadline();
			oldDelegate.clearTimeout();
			this.owner.state = 3;
		}
	}

	@Override
	public final void flush() {
		if (!this.closed) {
			((BufferedSink) this.owner.sink).flush();
		}
	}

	@Override
	public final Timeout timeout() {
		return this.timeout;
	}
}
