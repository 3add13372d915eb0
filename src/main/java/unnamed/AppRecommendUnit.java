package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * A "zmob" unit: instead of an ad it recommends one of the project's own apps (AppRecommendActivity
 * opens it). apps holds the recommendations (RecommendCache.recommendData, as RecommendTask
 * parsed them); AdManager.showAd picks among the first showLimit of them, set by whoever builds
 * the unit from the ad config (0 shows none).
 */
public class AppRecommendUnit extends AdItem {
    public final ArrayList apps = new ArrayList();
    public int showLimit;

    public AppRecommendUnit() {
        this.source = "zmob";
    }

    @Override
    public boolean isReady() {
        return !apps.isEmpty();
    }

    /** Takes the recommendations already parsed; counts a fill when there are some. */
    @Override
    public void loadWith(Context context) {
        synchronized (RecommendCache.recommendData) {
            apps.clear();
            apps.addAll(RecommendCache.recommendData);
        }
        if (!apps.isEmpty()) {
            markLoaded();
        }
    }

    @Override
    public Object getAd() {
        return apps;
    }
}
