package unnamed;

import java.io.IOException;

/**
 * Thrown by a byte reader when the data ends before the value being read.
 */
public final class EndOfDataException extends IOException {
    public EndOfDataException() {
        super("Unexpectedly reached end of a file");
    }
}
