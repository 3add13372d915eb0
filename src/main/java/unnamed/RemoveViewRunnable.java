/*
 * Removes the stored child from the stored parent when run.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class RemoveViewRunnable implements Runnable {
   public final View child;
   public final int kind;
   public final ViewGroup parent;

   public RemoveViewRunnable(int kind, View child, ViewGroup parent) {
      super();
      this.kind = kind;
      this.parent = parent;
      this.child = child;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      View child = this.child;
      ViewGroup parent = this.parent;
      // Both branches make the same removeView call, so every kind value gives the same result.
      switch(kind) {
      case 0:
         parent.removeView(child);
         return;
      default:
         parent.removeView(child);
      }
   }
}
