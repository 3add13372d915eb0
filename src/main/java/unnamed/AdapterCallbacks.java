package unnamed;

import android.content.Context;

/**
 * A sink for strings (TextWidthMeasurer sums their widths). The ad setup (AdManager) also calls
 * init once with its context; what it started there is not in the project, so init only keeps the
 * application context.
 */
public abstract class AdapterCallbacks {

    public static Context appContext;

    public abstract void appendTextWidth(String text);

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
