/*
 * Holds the default item type, 0. Loading the class also constructs two DefaultDispatcher
 * instances with codes 0 and 1.
 */
package unnamed;

public abstract class ItemTypes {
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
        new DefaultDispatcher(3, null, 0);
        new DefaultDispatcher(3, null, 1);
    }
}
