package unnamed;

/** A view on the workspace that follows its pages: told the page number each time the workspace lands on a page. */
public interface LauncherStateListener {
    void onPageScrolled(int pageNo);
}
