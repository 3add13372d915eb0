/*
 * Publishes properties for a node: the flag key is always set to true, and a je4 range is built
 * from two providers that read this item at indices 0 and 1. Enabled items store the range under
 * alternateRangeKey, others under rangeKey. The node neither clears nor merges its descendants.
 */
package unnamed;

public final class ToggleItem extends BaseItem implements TargetNode {
   public boolean enabled;
   public ToggleState toggleState;

   @Override
   public final boolean clearsDescendants() {
      return false;
   }

   @Override
   public final boolean mergesDescendants() {
      return false;
   }

   @Override
   public final void applyProperties(PropertyReceiver receiver) {
      receiver.set(PropertyKeys.flagKey, Boolean.TRUE);
      je4 range = new je4(new NodeValueProvider(this, 0), new NodeValueProvider(this, 1));
      if (this.enabled) {
         receiver.set(PropertyKeys.alternateRangeKey, range);
      } else {
         receiver.set(PropertyKeys.rangeKey, range);
      }
   }
}
