package unnamed;

/**
 * An app shown in the drawer's recent row, with the badge it carries there (100 recent, 101 newly
 * installed, 102 updated, 107 ad). Made empty, it fills a blank cell of the row.
 */
public class RecentAppInfo extends AppInfo {
    public int badgeType;

    public RecentAppInfo() {
    }

    public RecentAppInfo(AppInfo app) {
        this.title = app.title;
        this.label = app.label;
        this.componentName = app.componentName;
        this.intent = app.intent;
        this.iconBitmap = app.iconBitmap;
        this.flags = app.flags;
        this.installTime = app.installTime;
        this.lastUpdateTime = app.lastUpdateTime;
        this.user = app.user;
        this.itemType = app.itemType;
    }
}
