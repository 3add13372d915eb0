/*
 * Wraps another Handler so that a WindowManager.BadTokenException thrown while the delegate
 * handles a message is swallowed instead of propagating. Every variant value runs the same
 * forwarding, and any other exception still propagates.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

// Forwards messages to the delegate and ignores window token errors.
public final class SafeHandler extends Handler {
   /**
    * Must be set before the first message arrives; a null delegate throws NullPointerException,
    * which is not caught.
    */
   public Handler delegate;
   public final int variant;

   /**
    * Uses Handler's no-argument constructor, so this handler runs on the Looper of the thread that
    * creates it.
    */
   public SafeHandler(int variant) {
      this.variant = variant;
   }

   @Override
   public final void handleMessage(Message msg) {
      switch (this.variant) {
         case 0:
            try {
               this.delegate.handleMessage(msg);
            } catch (WindowManager.BadTokenException e) {
            }

            return;
         case 1:
            try {
               this.delegate.handleMessage(msg);
            } catch (WindowManager.BadTokenException e) {
            }

            return;
         case 2:
            try {
               this.delegate.handleMessage(msg);
            } catch (WindowManager.BadTokenException e) {
            }

            return;
         case 3:
            try {
               this.delegate.handleMessage(msg);
            } catch (WindowManager.BadTokenException e) {
            }

            return;
         default:
            try {
               this.delegate.handleMessage(msg);
            } catch (WindowManager.BadTokenException e) {
            }
      }
   }
}
