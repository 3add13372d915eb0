package unnamed;

import java.io.Serializable;

/**
 * One app of the recommend config ("recommend_data" and "recents" entries): its name, icon url,
 * package, tracking link, description and the big picture (or video) shown on the recommend
 * screen. It travels to that screen as the "extra_data" extra, hence Serializable.
 */
public final class AppRecommendItem implements Serializable {
    public final String title;
    public final String iconUrl;
    public final String packageName;
    public final String trackLink;
    public final String description;
    public final String imageUrl;

    public AppRecommendItem(String title, String iconUrl, String packageName, String trackLink, String description, String imageUrl) {
        this.title = title;
        this.iconUrl = iconUrl;
        this.packageName = packageName;
        this.trackLink = trackLink;
        this.description = description;
        this.imageUrl = imageUrl;
    }
}
