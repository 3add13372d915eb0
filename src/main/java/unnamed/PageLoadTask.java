package unnamed;

import android.os.AsyncTask;

import com.r.launcher.EditModePagedView;

/**
 * Decodes the widget previews of one edit-mode page in the background, at a thread priority the
 * page view lowers for pages far from the visible one.
 */
public class PageLoadTask extends AsyncTask<PageLoadData, Void, PageLoadData> {
    public final EditModePagedView view;
    public final int page;
    public int threadPriority;

    public PageLoadTask(EditModePagedView view, int page, int threadPriority) {
        this.view = view;
        this.page = page;
        this.threadPriority = threadPriority;
    }

    @Override
    protected PageLoadData doInBackground(PageLoadData... data) {
        EditModePagedView.loadPreviewBitmaps(this.view, this, data[0]);
        return data[0];
    }
}
