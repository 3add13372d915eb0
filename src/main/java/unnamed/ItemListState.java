/*
 * Mutable holder pairing a raw item list with a loaded flag.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListState implements ItemStateHolder {
    public ArrayList items;
    public boolean loaded;
}
