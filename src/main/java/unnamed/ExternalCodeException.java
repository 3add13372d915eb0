/*
 * Wraps a throwable from outside code in an unchecked exception with a fixed message, keeping the
 * throwable as its cause.
 */
package unnamed;

public final class ExternalCodeException extends RuntimeException {
    public ExternalCodeException(Throwable cause) {
        super("Unexpected exception thrown by non-Glide code", cause);
    }
}
