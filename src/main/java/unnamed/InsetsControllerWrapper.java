package unnamed;

import android.view.View;
import android.view.WindowInsetsController;

/**
 * The soft-keyboard side of a window's bar controller on API 30 and later (MultiTypeHolder2 kind 24):
 * either the view whose window's insets controller is asked, or that controller itself.
 */
public final class InsetsControllerWrapper {
    public View view;
    public WindowInsetsController controller;

    public InsetsControllerWrapper(View view) {
        this.view = view;
    }
}
