/*
 * Checked exception with no message; the int constructor discards its argument.
 */
package unnamed;

public final class LayoutException extends Exception {

    public LayoutException(int i) {}

    public LayoutException() {
        super();
    }
}
