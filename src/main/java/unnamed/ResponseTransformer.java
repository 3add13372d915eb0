/*
 * Puts a horizontal cross-axis alignment built from source onto a CopyableSnapshot. If the input
 * is already a CopyableSnapshot, it is mutated and returned. For null or any other type, a fresh
 * snapshot is created and returned instead.
 */
package unnamed;

import androidx.compose.ui.node.LayoutModifierNode;

public final class ResponseTransformer extends LayoutModifierNode implements ObjectTransformer {
   public HorizontalAlignment source;

   @Override
   public final Object transform(Object input) {
      Object candidate = input;
      if (!(input instanceof CopyableSnapshot)) {
         candidate = null;
      }

      CopyableSnapshot snapshot = (CopyableSnapshot)candidate;
      if (snapshot == null) {
         snapshot = new CopyableSnapshot();
      }

      snapshot.crossAxisAlignment = new HorizontalCrossAxisAlignment(this.source);
      return snapshot;
   }
}
