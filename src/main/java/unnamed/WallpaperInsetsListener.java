/*
 * Window-insets listener for a fragment's view. It replaces only the top padding with the
 * wallpaper_preview_margin_top dimension, keeps the other sides, and consumes the system window
 * insets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import com.r.launcher.cool.R;

public final class WallpaperInsetsListener implements View.OnApplyWindowInsetsListener {
    public final IconThemePickerFragment host;

    public WallpaperInsetsListener(IconThemePickerFragment iconThemePickerFragment) {
        this.host = iconThemePickerFragment;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        v.setPadding(v.getPaddingLeft(), (int) this.host.getResources().getDimension(R.dimen.wallpaper_preview_margin_top), v.getPaddingRight(), v.getPaddingBottom());
        // Consuming the insets keeps the system window insets from being passed further.
        return insets.consumeSystemWindowInsets();
    }
}
