/*
 * Insertion-ordered map of registries that is emptied by closing every registry and then dropping
 * all entries.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class KeyedResourceCache {
    public final LinkedHashMap entries = new LinkedHashMap<>();

    public final void clear() {
        LinkedHashMap linkedHashMap = entries;
        // Every value is cast to CloseableRegistry, so a value of any other type throws
        // ClassCastException during clear.
        for (CloseableRegistry registry : (Collection<CloseableRegistry>) linkedHashMap.values()) {
            registry.closeAll();
        }
        linkedHashMap.clear();
    }
}
