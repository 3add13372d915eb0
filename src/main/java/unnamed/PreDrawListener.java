package unnamed;

import android.app.Activity;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Waits for the first frame that has the preview pictures laid out, then lets the postponed
 * enter transition of the activity start; it runs once.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final Activity activity;
    private final RecyclerView.Adapter<?> adapter;
    private boolean done;

    public PreDrawListener(Activity activity, RecyclerView.Adapter<?> adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public boolean onPreDraw() {
        if (!done) {
            done = true;
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnPreDrawListener(this);
            activity.startPostponedEnterTransition();
        }
        return true;
    }
}
