package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/** Finds the launcher activity (a LauncherViews) behind a view's context. */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** The context itself or the first base context that is a LauncherViews; null when none is. */
    public static Context findHostContext(Context context) {
        while (context != null) {
            if (context instanceof LauncherViews) {
                return context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }
}
