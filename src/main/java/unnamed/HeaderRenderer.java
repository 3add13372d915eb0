package unnamed;

/**
 * The kind of pinned section header a PinnedHeaderListView shows; AppsCustomizePagedView gives the
 * category (sectioned list) drawer page kind 6.
 */
public final class HeaderRenderer {
    public final int kind;

    public HeaderRenderer(int kind) {
        this.kind = kind;
    }
}
