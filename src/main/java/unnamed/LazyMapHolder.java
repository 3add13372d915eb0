/*
 * Builds a ValueRegistry for one key from the values that a ComposeSaveableStateHolder restored
 * for that key; the holder starts out valid.
 */
package unnamed;

import java.util.Map;

public final class LazyMapHolder {
   public final Object key;
   public final ValueRegistry valueMap;
   public boolean isValid;

   public LazyMapHolder(final ComposeSaveableStateHolder stateHolder, Object key) {
      this.key = key;
      this.isValid = true;
      // When nothing was restored for the key, this get returns null and the registry receives
      // that null.
      Map valuesMap = (Map)stateHolder.restoredValues.get(key);
      LambdaDispatcher onCloseRestore = new LambdaDispatcher(stateHolder, 29);
      DefaultStateFactory policy = RegistryDefaults.defaultPolicy;
      this.valueMap = new ValueRegistry(valuesMap, onCloseRestore);
   }
}
