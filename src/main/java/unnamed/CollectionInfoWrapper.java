/*
 * Wraps one object as the result of a ResultTask whose execute does nothing, so getResult hands
 * back whatever the constructor stored.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionInfoWrapper implements ResultTask {
   public final Object value;

   public CollectionInfoWrapper(Object owner, Object params) {
      // the arguments are not used; the value is a fresh placeholder object
      this.value = new Object();
   }

   public CollectionInfoWrapper(Object nodeInfo) {
      this.value = nodeInfo;
   }

   public static CollectionInfoWrapper obtainCollectionInfo(int rowCount, int columnCount, int selectionMode, boolean hierarchical) {
      // The platform obtain takes hierarchical third and selectionMode fourth, so this factory
      // passes its own last two parameters in swapped order.
      return new CollectionInfoWrapper(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode));
   }

   @Override
   public void execute() {
      // no-op
   }

   @Override
   public Object getResult() {
      return this.value;
   }
}
