/*
 * Wraps platform WindowInsets and caches the stable insets as an Insets object. The cache is built
 * on first request from the four stable inset edges, unless setStableInsets filled it earlier. The
 * consume methods return new InsetsCompat objects around the platform's consumed copies, with no
 * view.
 */
package unnamed;

import android.view.WindowInsets;

public class StableInsetsWindowInsets extends WindowInsetsImpl {
    public Insets mStableInsets;

    public StableInsetsWindowInsets(InsetsCompat source, WindowInsets insets) {
        super(source, insets);
        this.mStableInsets = null;
    }

    @Override
    public InsetsCompat consumeStableInsets() {
        return InsetsCompat.createForView(null, this.platformInsets.consumeStableInsets());
    }

    @Override
    public InsetsCompat consumeSystemWindowInsets() {
        return InsetsCompat.createForView(null, this.platformInsets.consumeSystemWindowInsets());
    }

    @Override
    public final Insets getStableInsets() {
        // Setting null through setStableInsets makes the next call rebuild the value from the
        // platform insets.
        if (this.mStableInsets == null) {
            WindowInsets insets = this.platformInsets;
            this.mStableInsets = Insets.create(insets.getStableInsetLeft(), insets.getStableInsetTop(), insets.getStableInsetRight(), insets.getStableInsetBottom());
        }

        return this.mStableInsets;
    }

    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(Insets stableInsets) {
        this.mStableInsets = stableInsets;
    }
}
