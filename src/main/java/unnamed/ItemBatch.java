package unnamed;

import java.util.List;

/**
 * A batch of items that filters may thin out in place.
 */
public final class ItemBatch {
    public final List<Object> items;

    public ItemBatch(List<Object> items) {
        this.items = items;
    }
}
