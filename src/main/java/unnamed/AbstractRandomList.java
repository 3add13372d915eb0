package unnamed;

import java.util.RandomAccess;

/**
 * Implements RandomAccess, so generic algorithms may use indexed access instead of iterators.
 */
public abstract class AbstractRandomList extends ads_mobile_sdk.j implements RandomAccess, ModifiableList {
   /**
    * Sole constructor, for invocation by subclass constructors.
    */
   protected AbstractRandomList() {
      super(false);
   }
}
