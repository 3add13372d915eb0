/*
 * Callbacks for inserted, removed, moved and resized items, each given two ints.
 */
package unnamed;

public interface ItemChangeListener2 {
    void onItemInserted(int i, int i2);

    void onItemRemoved(int i, int i2);

    void onItemMoved(int i, int i2);

    void onItemResized(int i, int i2);
}
