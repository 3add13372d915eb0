/*
 * ResultState that carries a single Throwable in its exception field.
 */
package unnamed;

public final class ThrowableState extends ResultState {
    public final Throwable exception;

    public ThrowableState(Throwable th) {
        this.exception = th;
    }
}
