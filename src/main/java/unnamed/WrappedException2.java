/*
 * A checked exception that either wraps a cause or carries none.
 */
package unnamed;

public final class WrappedException2 extends Exception {
    public WrappedException2() {
    }

    public WrappedException2(Throwable th) {
        super(th);
    }
}
