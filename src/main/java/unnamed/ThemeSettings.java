package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The theme setting the colour pickers check after a colour is applied: isEnabled() tells whether the
 * context shows the dark (night) theme, which picks the dark variant of the applied colours.
 */
public final class ThemeSettings {
    private static final ThemeSettings INSTANCE = new ThemeSettings(null);

    private final Context context;

    private ThemeSettings(Context context) {
        this.context = context;
    }

    public static ThemeSettings getInstance() {
        return INSTANCE;
    }

    public ThemeSettings forContext(Context context) {
        return new ThemeSettings(context);
    }

    public boolean isEnabled() {
        return context != null && (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
