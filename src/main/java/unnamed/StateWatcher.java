package unnamed;

import android.view.View;

/**
 * Something that shows a task's state in a view: CallbackDispatcher asks it to refresh on each state
 * change while it is not finished and a view is bound.
 */
public interface StateWatcher {
    boolean isFinished();

    View getBoundView();

    void refresh(boolean force);
}
