/*
 * A mutable box around one int, starting at zero, that code can share and update in place.
 */
package unnamed;

public final class CounterHolder {
    public int value;
}
