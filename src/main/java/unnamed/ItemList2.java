/*
 * Holds a mutable item list, with a shared EMPTY instance supplied by EmptyItemsProvider.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList2 {
    public static final ItemList2 EMPTY = EmptyItemsProvider.INSTANCE;
    public ArrayList items;
}
