/*
 * Shared singleton that asks the input method manager to start stylus handwriting input for a
 * view.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class StylusInputHelper {

    public static final StylusInputHelper INSTANCE = new StylusInputHelper();

    public final void startHandwriting(InputMethodManager imm, View view) {
        imm.startStylusHandwriting(view);
    }
}
