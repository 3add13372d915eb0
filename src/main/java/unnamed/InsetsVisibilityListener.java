/*
 * Keeps a shared AtomicBoolean equal to whether the IME (soft keyboard) insets are among the types
 * the window insets controller can currently control, updated on each change.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean visible;

    public InsetsVisibilityListener(AtomicBoolean visible) {
        this.visible = visible;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int types) {
        visible.set((types & WindowInsets.Type.ime()) != 0);
    }
}
