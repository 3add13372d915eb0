package unnamed;

import android.text.TextUtils;

/**
 * Builds one ad unit of the ad config (AdManager.loadConfig): "admob" units are AppAdManagers (the
 * backup unit id goes in the label, where AppAdManager looks for a second unit), "zmob" units are
 * own-app recommendations. Any other source (the Audience Network "fb" unit has no class here)
 * gives null, and AdManager skips it.
 */
public final class AdItemBuilder {
    public String source;
    public String placementId;
    public String backupPlacementId;
    public String place;
    public String adType;

    public AdItem build() {
        AdItem item;
        if (TextUtils.equals(source, "admob")) {
            item = new AppAdManager();
            item.label = backupPlacementId;
        } else if (TextUtils.equals(source, "zmob")) {
            item = new AppRecommendUnit();
        } else {
            return null;
        }
        item.source = source;
        item.placementId = placementId;
        item.placement = place;
        item.type = adType;
        return item;
    }
}
