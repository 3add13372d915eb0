/*
 * Holds one static, process-wide HashSet shared by any code that references it.
 */
package unnamed;

import java.util.HashSet;

public final class InstanceRegistry {
    public static final HashSet registry = new HashSet();
}
