/*
 * A plain mutable record of an item's intent, container, type, id and grid cell.
 */
package unnamed;

import android.content.Intent;

public final class ItemInfo {
    public Intent intent;

    public long  containerId;

    public int   type;

    public long  id;

    public int cellX;
    public int cellY;
}
