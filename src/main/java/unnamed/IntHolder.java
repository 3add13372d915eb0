/*
 * Wraps a single immutable int value set once in the constructor.
 */
package unnamed;

public final class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
