/*
 * ArrayList subclass that only adds a constructor taking an initial capacity.
 */
package unnamed;

import java.util.ArrayList;

public final class SizedList extends ArrayList {
    public SizedList(int initialCapacity) {
        super(initialCapacity);
    }
}
