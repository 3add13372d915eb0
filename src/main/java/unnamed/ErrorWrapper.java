/*
 * Unchecked exception that pairs a Throwable with the ErrorSource it came from.
 */
package unnamed;

public final class ErrorWrapper extends RuntimeException {
    public final ErrorSource source;
    public final Throwable cause;

    public ErrorWrapper(ErrorSource errorSource, Throwable cause) {
        // Passing the cause to super sets the message to cause.toString() when the cause is
        // non-null.
        super(cause);
        this.source = errorSource;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
