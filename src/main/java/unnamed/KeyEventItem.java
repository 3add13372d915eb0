/*
 * Forwards key down and key up events to optional callbacks, each given a KeyEventWrapper around
 * the event. With no callback set, the event is reported as unhandled.
 */
package unnamed;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

public final class KeyEventItem extends BaseItem implements KeyEventHandler {
   public Function1 onKeyDown;
   public Function1 onKeyUp;

   @Override
   public final boolean handleKeyDown(KeyEvent event) {
      boolean handled;
      Function1 callback;
      if ((callback = this.onKeyDown) != null) {
         // The callback must return a non-null Boolean, because the result is unboxed.
         handled = (Boolean)callback.invoke(new KeyEventWrapper(event));
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final boolean handleKeyUp(KeyEvent event) {
      boolean handled;
      Function1 callback;
      if ((callback = this.onKeyUp) != null) {
         handled = (Boolean)callback.invoke(new KeyEventWrapper(event));
      } else {
         handled = false;
      }

      return handled;
   }
}
