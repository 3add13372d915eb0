/*
 * Callback that receives a PagedView and a page index when the page changes.
 */
package unnamed;

import com.r.launcher.PagedView;

public interface PageListener {
    void onPageChanged(PagedView pagedView, int index);
}
