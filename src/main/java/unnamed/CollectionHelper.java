package unnamed;

import java.util.HashMap;

/**
 * Fills the data-binding layout tables two entries at a time.
 */
public final class CollectionHelper {
    private CollectionHelper() {
    }

    /** Puts key1 -> id1 and key2 -> id2 into map. */
    public static void putPair(int id1, HashMap map, String key1, int id2, String key2) {
        map.put(key1, id1);
        map.put(key2, id2);
    }
}
