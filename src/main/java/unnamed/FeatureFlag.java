/*
 * Is the base for flags that have a name and a key. Every instance is added to the static
 * REGISTRY. Subclasses decide isEnabled. isDevEnabled is true when the key is in
 * TypeSets.KNOWN_TYPES, or on eng and userdebug builds when key + ":dev" is there. For example,
 * key "x" with only "x:dev" present is true on userdebug and false on user builds.
 */
package unnamed;

import android.os.Build;

import java.util.HashSet;

public abstract class FeatureFlag {
   public static final HashSet REGISTRY = new HashSet();
   public final String name;
   public final String key;

   public FeatureFlag(String name, String key) {
      super();
      this.name = name;
      this.key = key;
      // The instance is registered before any subclass constructor body runs.
      REGISTRY.add(this);
   }

   public abstract boolean isEnabled();

   // On eng and userdebug builds a "<key>:dev" entry enables the flag as well.
   public boolean isDevEnabled() {
      HashSet knownTypes = TypeSets.KNOWN_TYPES;
      if (!knownTypes.contains(this.key)) {
         if (!"eng".equals(Build.TYPE)) {
            if (!"userdebug".equals(Build.TYPE)) {
               return false;
            }
         }

         if (!knownTypes.contains(this.key + ":dev")) {
            return false;
         }
      }

      return true;
   }
}
