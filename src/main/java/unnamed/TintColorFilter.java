/*
 * A PorterDuffColorFilter subclass that passes its color and blend mode straight to the parent.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class TintColorFilter extends PorterDuffColorFilter {
    public TintColorFilter(int mutedColor, PorterDuff.Mode mode) {
        super(mutedColor, mode);
    }
}
