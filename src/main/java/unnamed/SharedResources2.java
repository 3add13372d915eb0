/*
 * Holds a shared EventHolder built with 21, and creates one discarded LayoutArrangement when the
 * class loads.
 */
package unnamed;

public abstract class SharedResources2 {
    public static final EventHolder eventHolder = new EventHolder(21);

    static {
        new LayoutArrangement();
    }
}
