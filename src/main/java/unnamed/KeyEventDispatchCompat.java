/*
 * Declares one method that passes a KeyEvent on to a superclass dispatch and returns a boolean.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventDispatchCompat {
    boolean superDispatchKeyEvent(KeyEvent keyEvent);
}
