/*
 * Mutable holder pairing a visibility flag with an enabled flag.
 */
package unnamed;

public final class ViewState2 {
    public boolean visible;
    public boolean enabled;
}
