/*
 * An immutable pairing of a text label with a boolean flag.
 */
package unnamed;

public final class NamedFlag {
    public final boolean enabled;
    public final String label;

    public NamedFlag(String label, boolean enabled) {
        this.enabled = enabled;
        this.label = label;
    }
}
