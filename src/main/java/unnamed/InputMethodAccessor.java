/*
 * Abstract access to an InputMethodManager: subclasses supply its focused view, its input token
 * and whether it accepts text.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 输入法管理器访问器
 */
public abstract class InputMethodAccessor {
    public abstract View getCurrentFocusView(InputMethodManager manager);

    public abstract Object getInputToken(InputMethodManager manager);

    public abstract boolean isAcceptingText(InputMethodManager manager);
}
