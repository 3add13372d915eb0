/*
 * Tracks nodes waiting to be invalidated, remeasured, relaid out or redrawn in four ByteTables.
 * track() adds a node to one of them and asks the scheduler to run invalidateNodes through a bound
 * function reference when the first pending node arrives.
 */
package unnamed;

public final class InvalidationTracker {
   public final CallbackInvoker scheduler;
   public final BoundFunctionReference callback;
   public final ByteTable invalidatedNodes;
   public final ByteTable remeasureNodes;
   public final ByteTable relayoutNodes;
   public final ByteTable redrawNodes;

   public InvalidationTracker(CallbackInvoker scheduler, BoundFunctionReference callback) {
      this.scheduler = scheduler;
      this.callback = callback;
      int defaultValue = SetDefaults.defaultValue;
      this.invalidatedNodes = new ByteTable();
      this.remeasureNodes = new ByteTable();
      this.relayoutNodes = new ByteTable();
      this.redrawNodes = new ByteTable();
   }

   public final boolean hasPendingNodes() {
      // The redraw table is not counted, so nodes waiting only for a redraw do not make this true.
      return invalidatedNodes.isNotEmpty() || relayoutNodes.isNotEmpty() || remeasureNodes.isNotEmpty();
   }

   public final void track(ByteTable nodes, Object node) {
      // Schedule the invalidation pass only when the first pending node arrives.
      if (nodes.add(node) && this.invalidatedNodes.size + this.remeasureNodes.size + this.relayoutNodes.size == 1) {
         BoundFunctionReference reference = new BoundFunctionReference(0, this, InvalidationTracker.class,
               "invalidateNodes", "invalidateNodes()V", 0, 3);
         this.scheduler.invoke(reference);
      }
   }
}
