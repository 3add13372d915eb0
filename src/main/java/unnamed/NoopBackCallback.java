/*
 * Back callback that, while enabled, consumes back presses and does nothing.
 */
package unnamed;

public final class NoopBackCallback extends androidx.activity.OnBackPressedCallback {
    public NoopBackCallback(boolean z) {
        super(z);
    }

    @Override
    public final void handleOnBackPressed() {
    }
}
