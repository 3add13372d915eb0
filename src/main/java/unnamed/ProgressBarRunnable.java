package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * Variants: 2 requests show and 3 requests hide (ContentLoadingProgressBar's own show/hide). Any
 * other value posts variant 2 onto the view's queue.
 */
public final class ProgressBarRunnable implements Runnable {
    public final int variant;
    public final ContentLoadingProgressBar progressBar;

    public ProgressBarRunnable(ContentLoadingProgressBar contentLoadingProgressBar, int i) {
        this.variant = i;
        progressBar = contentLoadingProgressBar;
    }

    @Override
    public void run() {
        switch (this.variant) {
            case 2:
                // Show request: the bar appears after 500 ms unless a hide comes first.
                progressBar.show();
                return;
            case 3:
                // Hide request: a bar shown less than 500 ms ago stays up until then.
                progressBar.hide();
                return;
            default:
                // Posting runs the show request on the view's message queue.
                progressBar.getClass();
                progressBar.post(new ProgressBarRunnable(progressBar, 2));
                return;
        }
    }
}
