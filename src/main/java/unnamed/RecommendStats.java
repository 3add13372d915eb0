package unnamed;

import android.util.Log;

/**
 * Clicks on a recommended app (AppRecommendActivity). They went to the maker's analytics service, which this
 * build does not have, so they are only written to the log.
 */
public final class RecommendStats {
    private RecommendStats() {
    }

    public static void logClick(String packageName) {
        Log.i("AppRecommend", "recommend click " + packageName);
    }
}
