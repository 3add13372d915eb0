/*
 * Holds a shared instance and static slots for one Method and one boolean; this class never
 * assigns them.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectionCache {
   public static final ReflectionCache INSTANCE = new ReflectionCache();
   public static boolean checked;
   public static Method cachedMethod;

   public ReflectionCache() {
   }
}
