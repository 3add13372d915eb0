/*
 * Tracks an optional absolute deadline on the System.nanoTime scale and a timeout duration in
 * nanoseconds, both set through fluent setters. throwIfReached raises InterruptedIOException when
 * the thread is interrupted or the deadline has passed. NONE is a shared instance whose setters
 * ignore their arguments and whose check never throws.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class Timeout {
    public static final NoneTimeout NONE = new NoneTimeout();
    public boolean hasDeadline;
    public long deadlineNanos;
    public long timeoutNanos;

    public Timeout clearDeadline() {
        // Only the flag is cleared; deadlineNanos keeps its old value but is ignored until
        // deadline() sets it again.
        this.hasDeadline = false;
        return this;
    }

    public Timeout clearTimeout() {
        this.timeoutNanos = 0L;
        return this;
    }

    public long deadlineNanoTime() {
        if (this.hasDeadline) {
            return this.deadlineNanos;
        } else {
            // Asking for the deadline when none is set is reported through the throw helper.
            ApiCompat2.throwIllegalState("No deadline");
            return 0L;
        }
    }

    public Timeout deadline(long deadlineNanos) {
        this.hasDeadline = true;
        this.deadlineNanos = deadlineNanos;
        return this;
    }

    public boolean isDeadlineSet() {
        return this.hasDeadline;
    }

    public void throwIfReached() throws InterruptedIOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        } else if (this.hasDeadline && this.deadlineNanos - System.nanoTime() <= 0L) {
            throw new InterruptedIOException("deadline reached");
        }
    }

    public Timeout timeout(long value) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // The value is read as milliseconds and stored as nanoseconds, so 250 becomes 250,000,000.
        // Zero is accepted and negatives are rejected.
        if (value >= 0L) {
            this.timeoutNanos = unit.toNanos(value);
            return this;
        } else {
            ApiCompat2.throwIllegalArgumentWithObject(StringUtils.prefixed(value, "timeout < 0: "));
            return null;
        }
    }

    /** The timeout that never fires: setting a deadline or timeout changes nothing. */
    public static final class NoneTimeout extends Timeout {
        @Override
        public Timeout deadline(long deadlineNanos) {
            return this;
        }

        @Override
        public void throwIfReached() {
        }

        @Override
        public Timeout timeout(long value) {
            return this;
        }
    }
}
