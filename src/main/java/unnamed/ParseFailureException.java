package unnamed;

/**
 * The checked failure that ThrowHelper.failChecked raises when input can't be parsed.
 */
public class ParseFailureException extends Exception {
    public ParseFailureException() {
        super();
    }
}
