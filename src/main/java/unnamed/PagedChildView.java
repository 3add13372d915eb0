package unnamed;

/** A page of a paged view that can drop its views while it is off screen. */
public interface PagedChildView {
    int getPageChildCount();

    void removeAllViewsOnPage();
}
