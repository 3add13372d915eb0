/*
 * Holds one raw ArrayList, created empty and never replaced.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingItemList {
    public final ArrayList items;

    public PendingItemList() {
        this.items = new ArrayList();
    }
}
