package unnamed;

import com.r.launcher.hide.SimpleHideAppsView;

/**
 * Mode 0 marks the data ready and refreshes the view. Any other mode re-enables press feedback.
 */
public final class HideAppsRunnable implements Runnable {
    public final int mode;
    public final SimpleHideAppsView view;

    public HideAppsRunnable(SimpleHideAppsView v, int mode) {
        this.mode = mode;
        this.view = v;
    }

    @Override
    public final void run() {
        int i = this.mode;
        SimpleHideAppsView hideAppsView = this.view;
        switch (i) {
            case 0:
                int defaultValue = SimpleHideAppsView.DEFAULT_VALUE;
                // The data counts as ready before refresh is called.
                hideAppsView.dataReady = true;
                hideAppsView.invalidatePageData(-1, false);
                break;
            default:
                hideAppsView.pressFeedbackEnabled = true;
        }
    }
}
