package unnamed;

/**
 * Scrolled from outside (the drawer's scrubber): by a fraction of the whole, or by pixels between
 * two pages.
 */
public interface PageScrollCallback {
    void onScrollOffset(float offset);

    void onScrollBy(int offset, int fromPage, int toPage);
}
