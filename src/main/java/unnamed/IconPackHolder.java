/*
 * Holds a StateListener config and an IconSource source as public mutable fields, with no
 * behaviour.
 */
package unnamed;

public final class IconPackHolder {
    public StateListener config;
    public IconSource source;
}
