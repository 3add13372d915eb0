/*
 * Plain mutable holder for a count, item list, name, position and selection flag.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingUpdate {

    public int count;
    public ArrayList items;
    public String name;
    public int position;
    public boolean isSelected;
}
