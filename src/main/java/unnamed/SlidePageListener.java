package unnamed;

/**
 * Told as the sliding layer moves between its pages.
 */
public interface SlidePageListener {
    void onPageScrolled(int position, float offset);
    void onPageSelected(int position);
    void onPageScrollStateChanged(int state);
}
