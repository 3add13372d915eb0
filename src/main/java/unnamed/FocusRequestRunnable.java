package unnamed;

import android.view.View;

/**
 * A posted focus step; kind 1 (the only one used) asks the view for focus.
 */
public final class FocusRequestRunnable implements Runnable {
    private final int kind;
    private final View view;

    public FocusRequestRunnable(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        if (kind == 1) {
            view.requestFocus();
        }
    }
}
