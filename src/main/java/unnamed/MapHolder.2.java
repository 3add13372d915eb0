package unnamed;

import java.util.HashMap;

/**
 * Holds one raw HashMap, empty on construction and exposed directly.
 */
public final class MapHolder {
    public final HashMap entries;

    public MapHolder() {
        this.entries = new HashMap<>();
    }
}
