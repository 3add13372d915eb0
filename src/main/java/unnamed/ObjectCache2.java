/*
 * Holds one static, untyped HashMap shared process-wide, with no synchronisation.
 */
package unnamed;

import java.util.HashMap;

public abstract class ObjectCache2 {
    public static final HashMap instances = new HashMap<>(0);
}
