package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.r.slidingmenu.CleanupToolView;

/**
 * A click listener that carries no owner. Kind 0 is the fast-clean button of the sidebar's
 * clean-up tool: it runs the tool's FastCleanTask (the button sits in the layout the tool inflates
 * into itself). The other kinds make a view take its clicks, so that they do not fall through to
 * what lies behind (the blank area over the launcher, the page indicators, whose touch listener
 * does the work); kinds 12, 13 (super-folder forward button) are taken the same way, and what
 * they started is not in the sources.
 */
public final class ForwardClickListener implements View.OnClickListener {
    public final int kind;

    public ForwardClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            new FastCleanTask((CleanupToolView) view.getParent().getParent()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
