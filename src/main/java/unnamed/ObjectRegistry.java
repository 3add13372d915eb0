/*
 * One static raw HashMap shared process-wide, with no synchronization.
 */
package unnamed;

import java.util.HashMap;

public abstract class ObjectRegistry {
   public static final HashMap registry = new HashMap();
}
