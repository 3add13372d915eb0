package unnamed;

import android.util.Log;

/**
 * AdManager's daily ad statistics (fills, no-fills, shows, clicks). They went to the maker's
 * analytics service, which this build does not have, so they are only written to the log.
 */
public final class BitmapSource {
    private BitmapSource() {
    }

    public static void logEvent(String value) {
        Log.i("AdBean", "daily ad stat " + value);
    }
}
