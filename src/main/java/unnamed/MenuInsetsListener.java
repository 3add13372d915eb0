package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Keeps the picker's menu row below the status bar when the action bar is hidden: the top inset
 * becomes its top padding. The insets are passed on unchanged.
 */
public final class MenuInsetsListener implements View.OnApplyWindowInsetsListener {
    public final IconThemePickerFragment host;

    public MenuInsetsListener(IconThemePickerFragment host) {
        this.host = host;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        v.setPadding(v.getPaddingLeft(), insets.getSystemWindowInsetTop(), v.getPaddingRight(), v.getPaddingBottom());
        return insets;
    }
}
