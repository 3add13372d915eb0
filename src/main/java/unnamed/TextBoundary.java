package unnamed;

import android.content.Context;

/**
 * Start-up defaults of the hardware-icon build. The build's own defaults are already in its
 * resources, which the settings read whenever a key is unset, so a new install has nothing more
 * to write here.
 */
public final class TextBoundary {
    private TextBoundary() {
    }

    public static void initDefaults(Context context) {
    }
}
