/*
 * Unchecked exception carrying an IOException. cause and lastCause both start as that exception,
 * and only lastCause can be reassigned.
 */
package unnamed;

import java.io.IOException;

public final class WrappedIoException extends RuntimeException {
    public IOException lastCause;
    public final IOException cause;

    public WrappedIoException(IOException iOException) {
        super(iOException);
        this.cause = iOException;
        this.lastCause = iOException;
    }

}
