/*
 * Exposes one static HashMap, created with initial capacity 0 and shared by every caller.
 */
package unnamed;

import java.util.HashMap;

public abstract class ObjectCache3 {
    public final static HashMap cache = new HashMap<>(0);

}
