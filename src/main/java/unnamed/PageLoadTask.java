package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.r.launcher.EditModePagedView;
import com.r.launcher.FastBitmapDrawable;
import com.r.launcher.cool.R;

/**
 * Decodes the widget previews of one edit-mode page in the background, at a thread priority the
 * page view lowers for pages far from the visible one, and then shows them on the page's widgets.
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

    /** The decoded previews go, in item order, to the page's widgets; a widget with one can be dragged (EditModePagedView.beginDrag). */
    @Override
    protected void onPostExecute(PageLoadData data) {
        view.loadTasks.remove(this);
        ViewGroup layout = (ViewGroup) view.getPageAt(page);
        for (int i = 0; i < data.bitmaps.size() && i < layout.getChildCount(); i++) {
            if (data.bitmaps.get(i) != null) {
                ImageView preview = layout.getChildAt(i).findViewById(R.id.widget_preview);
                preview.setImageDrawable(new FastBitmapDrawable((Bitmap) data.bitmaps.get(i)));
            }
        }
    }
}
