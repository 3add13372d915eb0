/*
 * Wraps another InputConnection and gives ListenerAdapter the first chance to handle content
 * commits. When the callback declines, the commit goes to the wrapped connection.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class InputContentConnection extends InputConnectionWrapper {
   public final ListenerAdapter callback;

   public InputContentConnection(InputConnection target, ListenerAdapter callback) {
      super(target, false);
      this.callback = callback;
   }

   @Override
   public final boolean commitContent(InputContentInfo inputContentInfo,
                                int flags,
                                Bundle opts) {
      ControllerAdapter inputContentInfoCompat = null;
      // Below API 25, or when the info is null, the callback receives null instead of a wrapper.
      if (inputContentInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
         inputContentInfoCompat = new ControllerAdapter(new InputContentInfoHolder(inputContentInfo), 4);
      }
      // A true result from the callback consumes the commit, so the wrapped connection never sees
      // it.
      if (callback.commitImageContent(inputContentInfoCompat, flags, opts)) {
         return true;
      }
      return super.commitContent(inputContentInfo, flags, opts);
   }
}
