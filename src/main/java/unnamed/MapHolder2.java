/*
 * Abstract base giving each subclass instance its own insertion-ordered map, created empty.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class MapHolder2 {
    public final LinkedHashMap entries = new LinkedHashMap();
}
