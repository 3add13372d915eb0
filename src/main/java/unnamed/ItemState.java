/*
 * Plain mutable holder of three boolean flags and one int mode value.
 */
package unnamed;

public final class ItemState {
    public boolean checked;
    public boolean enabled;
    public int mode;
    public boolean visible;
}
