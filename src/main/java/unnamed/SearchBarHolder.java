package unnamed;

/** Holds the search bar part that TaskRunner3 kind 18 refreshes. */
public final class SearchBarHolder {
    public Refreshable controller;

    public interface Refreshable {
        void refresh();
    }
}
