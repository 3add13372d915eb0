/*
 * View binding for a digital clock layout. It maps the root's views once and passes the date and
 * time text views to the superclass. dirtyFlags tracks pending work. Creating the binding marks it
 * dirty and requests a rebind, and executeBindings only clears the flags because no values are
 * bound. hasPendingBindings reports true until that happens.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.r.launcher.cool.R;

public final class DigitalClockBinding extends SidebarDigitClockBinding {
   public long dirtyFlags = -1L;
   /**
    * Maps view ids to slots in the array returned by mapBindings. Slot 0 is the root, slot 1 the
    * time text and slot 2 the date text, so the constructor passes the date view before the time
    * view.
    */
   public static final SparseIntArray idIndexMap = new SparseIntArray();

   public DigitalClockBinding(View view) {
      this(view, ViewDataBinding.mapBindings(view, 3, null, idIndexMap));
   }

   // Receives the views mapped once from the root so the super call can use them.
   private DigitalClockBinding(View view, Object[] views) {
      super(null, view, (TextView) views[2], (TextView) views[1]);
      ((ConstraintLayout) views[0]).setTag(null);
      this.setRootTag(view);
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // Clearing the flag under the lock keeps hasPendingBindings consistent with calls from
         // other threads.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   static {
      idIndexMap.put(R.id.digital_time_tv, 1);
      idIndexMap.put(R.id.digital_date_tv, 2);
   }
}
