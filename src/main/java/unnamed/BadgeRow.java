package unnamed;

/**
 * One row of the badge apps list: a header (view type 1000) or an app (1001), the latter pointing
 * at its app by index in the adapter's items.
 */
public final class BadgeRow {
    public final int viewType;
    public final int appIndex;

    public BadgeRow(int viewType, int appIndex) {
        this.viewType = viewType;
        this.appIndex = appIndex;
    }
}
