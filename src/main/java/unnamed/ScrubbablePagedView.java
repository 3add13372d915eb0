package unnamed;

/**
 * A paged grid that a BaseRecyclerViewScrubber (the letter bar beside it) can drive: the bar snaps
 * it to the page of the chosen section, and it reports its page changes to the listener it is given.
 */
public interface ScrubbablePagedView {
    void snapToPage(int page);

    void setOnChangeListener(PageChangeListener listener);
}
