/*
 * Lets a window decoration receive the window's callback and its displayed title.
 */
package unnamed;

import android.view.Window;

public interface WindowDecor {
    void setWindowCallback(Window.Callback callback);
    void setWindowTitle(CharSequence title);
}
