/*
 * One process-wide HashMap, created empty, reachable through a static field.
 */
package unnamed;

import java.util.HashMap;

public abstract class ObjectCache {
    public static final HashMap<Object, Object> cache = new HashMap<>(0);
}
