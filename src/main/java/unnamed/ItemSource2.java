/*
 * Read access to a grid-like item source: its dimensions, size, items, ids, first index and key.
 */
package unnamed;

public interface ItemSource2 {
    int getColumnCount();

    int getRowCount();

    int getSize();

    Object getItem(int index);

    long getItemId(int position);

    int getFirstIndex();

    Object getKey();
}
