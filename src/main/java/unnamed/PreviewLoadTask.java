/*
 * Runnable that starts loading widget previews for one page of an edit-mode paged view. It takes
 * the preview size from the page's first child, or the given minimums when the page is empty, and
 * stores that size and the measuring layout in the view's preview manager. It then raises or
 * lowers the priority of page load tasks near the current page, cancels the others, and starts a
 * new task for its own page on the AsyncTask thread pool. Finally it clears the container's layout
 * listener.
 */
package unnamed;

import android.os.AsyncTask;

import com.r.launcher.EditModePagedView;
import com.r.launcher.PagedViewCellLayout;
import com.r.launcher.PagedViewWidget;

import java.util.ArrayList;
import java.util.Iterator;

public final class PreviewLoadTask implements Runnable {
    public final int defaultHeight;
    public final int defaultWidth;
    public final PagedViewGridLayout container;
    public final int pageIndex;
    public final ArrayList pendingItems;
    public final ArrayList extraItems;
    public final EditModePagedView view;

    public PreviewLoadTask(EditModePagedView view, int widget_preview_min_width, int widget_preview_min_height, PagedViewGridLayout container, boolean isAppsCustomized, int pageIndex, ArrayList pendingItems, ArrayList extraItems) {
        this.view = view;
        this.defaultWidth = widget_preview_min_width;
        this.defaultHeight = widget_preview_min_height;
        this.container = container;
        this.pageIndex = pageIndex;
        this.pendingItems = pendingItems;
        this.extraItems = extraItems;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int previewHeight;
        int previewWidth;
        PagedViewGridLayout container = this.container;
        if (container.getChildCount() > 0) {
            // The first child must be a PagedViewWidget; its preview size is used for the whole
            // page.
            int[] previewSize = ((PagedViewWidget) container.getChildAt(0)).getPreviewSize();
            previewWidth = previewSize[0];
            previewHeight = previewSize[1];
        } else {
            previewWidth = this.defaultWidth;
            previewHeight = this.defaultHeight;
        }
        EditModePagedView scrollView = this.view;
        WidgetPreviewManager widgetPreviewManager = scrollView.cellSizer;
        PagedViewCellLayout pagedViewCellLayout = scrollView.measureLayout;
        // The preview manager is updated before any task is started, so the tasks run with this
        // size.
        widgetPreviewManager.previewWidth = previewWidth;
        widgetPreviewManager.previewHeight = previewHeight;
        widgetPreviewManager.cellLayout = pagedViewCellLayout;
        Iterator it = scrollView.loadTasks.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            if (hasNext) {
                PageLoadTask loadTask = (PageLoadTask) it.next();
                int i = loadTask.page;
                // Tasks for pages inside the current range keep running with a fresh priority; the
                // rest are cancelled without interrupting and removed through the iterator, which
                // avoids ConcurrentModificationException.
                if (i >= scrollView.getFirstPageIndexFor(scrollView.currentPage) && i <= scrollView.getLastPageIndexFor(scrollView.currentPage)) {
                    loadTask.threadPriority = scrollView.pageDistance(i) <= 0 ? 1 : 19;
                } else {
                    loadTask.cancel(false);
                    it.remove();
                }
            } else {
                break;
            }
        }
        // pageIndex is the page this runnable loads previews for.
        int pagePreviewLoadDelay = this.pageIndex;
        // The page's previews are decoded by a PageLoadTask over its items and preview resources.
        PageLoadData request = new PageLoadData(this.pendingItems, this.extraItems);
        // Pages at distance 0 or less get priority 1; all others get 19, as for running tasks.
        PageLoadTask task = new PageLoadTask(scrollView, pagePreviewLoadDelay, scrollView.pageDistance(pagePreviewLoadDelay) > 0 ? 19 : 1);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
        // The task is stored so the next run can change its priority or cancel it.
        scrollView.loadTasks.add(task);
        // Clearing the listener stops later layouts from starting this load again.
        container.setOnLayoutListener(null);
    }
}
