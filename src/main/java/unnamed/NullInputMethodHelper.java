/*
 * Implements InputMethodAccessor so that every call reports nothing: no text is accepted and no
 * token or focused view is returned. Each method still throws NullPointerException for a null
 * manager.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class NullInputMethodHelper extends InputMethodAccessor {
    @Override
    public final boolean isAcceptingText(InputMethodManager inputMethodManager) {
        inputMethodManager.getClass();
        return false;
    }

    @Override
    public final Object getInputToken(InputMethodManager inputMethodManager) {
        inputMethodManager.getClass();
        return null;
    }

    @Override
    public final View getCurrentFocusView(InputMethodManager inputMethodManager) {
        inputMethodManager.getClass();
        return null;
    }

    /**
     * A single shared stateless instance, so callers need not create new ones.
     */
    public final static NullInputMethodHelper instance = new NullInputMethodHelper();
}
