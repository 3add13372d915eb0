/*
 * Wraps platform WindowInsets that carry display-cutout data. Consuming the cutout yields a new
 * InsetsCompat with no view, and the cutout is returned wrapped, or null when the display has
 * none. Equality compares both the platform and root insets.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutInsets extends StableInsetsWindowInsets {

    public DisplayCutoutInsets(InsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }

    @Override
    public InsetsCompat consumeDisplayCutout() {
        // Builds a new InsetsCompat from the platform insets with the cutout consumed; this object
        // itself is left unchanged.
        return InsetsCompat.createForView(null, this.platformInsets.consumeDisplayCutout());
    }

    @Override
    public CutoutWrapper getDisplayCutout() {
        DisplayCutout cutout = this.platformInsets.getDisplayCutout();
        return cutout == null ? null : new CutoutWrapper(cutout);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayCutoutInsets)) {
            return false;
        }

        WindowInsetsImpl that = (DisplayCutoutInsets) other;
        return Objects.equals(this.platformInsets, that.platformInsets) && Objects.equals(this.rootInsets, that.rootInsets);
    }

    @Override
    public int hashCode() {
        // Hashes only platformInsets. Equal objects share platformInsets, so this stays consistent
        // with equals.
        return this.platformInsets.hashCode();
    }
}
