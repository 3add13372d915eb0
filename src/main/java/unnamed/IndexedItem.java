/*
 * Mutable holder pairing an IconInfo2 with an int index.
 */
package unnamed;

public final class IndexedItem {

    public IconInfo2 item;
    public int index;
}
