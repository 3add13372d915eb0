package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;

/** The themed context the launcher preview of a theme is inflated in (IconLoadTask2 kind 1). */
public final class ThemeContext extends ContextThemeWrapper {
    public ThemeContext(Context base, int theme) {
        super(base, theme);
    }
}
