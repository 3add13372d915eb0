/*
 * A checked exception that either wraps a cause or carries neither a cause nor a message.
 */
package unnamed;

public final class ProcessException extends Exception {
    public ProcessException(Throwable throwable) {
        super(throwable);
    }
    
    public ProcessException() {
        super();
    }
}
