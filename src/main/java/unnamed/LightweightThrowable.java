/*
 * Throwable that carries a message and a mode but records no call stack. Both branches of
 * fillInStackTrace return this without calling the superclass version.
 */
package unnamed;

public final class LightweightThrowable extends Throwable {

    public final int mode;

    public LightweightThrowable(String message, int mode) {
        super(message);
        this.mode = mode;
    }

    private final synchronized Throwable stackTraceCheap() {
        final LightweightThrowable fillInStackTrace = this;
        return fillInStackTrace;
    }

    private final synchronized Throwable stackTraceFull() {
        final LightweightThrowable fillInStackTrace = this;
        return fillInStackTrace;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // mode picks one of two helpers, but neither does any work, so every mode gives the same
        // result.
        switch (this.mode) {
            case 0:
                this.stackTraceCheap();
                break;
            default:
                this.stackTraceFull();
                break;
        }
        return this;
    }
}
