package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * Variants: 0 runs a delayed hide, 1 a delayed show, 2 requests show and 3 requests hide. Any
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
            case 0:
                ContentLoadingProgressBar contentLoadingProgressBar = progressBar;
                // Clears the pending flag and start time, then sets visibility 8, which is GONE.
                contentLoadingProgressBar.mPostedHide = false;
                contentLoadingProgressBar.mStartTime = -1;
                contentLoadingProgressBar.setVisibility(8);
                return;
            case 1:
                // Shows only if no hide was requested meanwhile, and records when it became
                // visible (0 is VISIBLE).
                progressBar.mPostedShow = false;
                if (!progressBar.mDismissed) {
                    progressBar.mStartTime = System.currentTimeMillis();
                    progressBar.setVisibility(0);
                    return;
                }
                return;
            case 2:
                contentLoadingProgressBar = progressBar;
                // Cancels any pending hide, then queues the show 500 ms later unless one is
                // already queued. A hide within that window cancels it, so the bar never appears.
                contentLoadingProgressBar.mStartTime = -1;
                contentLoadingProgressBar.mDismissed = false;
                contentLoadingProgressBar.removeCallbacks(contentLoadingProgressBar.mDelayedHide);
                contentLoadingProgressBar = progressBar;
                contentLoadingProgressBar.mPostedHide = false;
                if (!contentLoadingProgressBar.mPostedShow) {
                    contentLoadingProgressBar = progressBar;
                    contentLoadingProgressBar.postDelayed(contentLoadingProgressBar.mDelayedShow, 500);
                    progressBar.mPostedShow = true;
                    return;
                }
                return;
            case 3:
                contentLoadingProgressBar = progressBar;
                // Keeps the bar up at least 500 ms. If it was shown at t=1000 and hidden at
                // t=1200, the hide is posted for 300 ms later. If it was never shown (start time
                // -1) or has been up 500 ms or more, it hides at once.
                contentLoadingProgressBar.mDismissed = true;
                contentLoadingProgressBar.removeCallbacks(contentLoadingProgressBar.mDelayedShow);
                progressBar.mPostedShow = false;
                long currentTimeMillis = System.currentTimeMillis();
                contentLoadingProgressBar = progressBar;
                long startTime = contentLoadingProgressBar.mStartTime;
                long j = currentTimeMillis - startTime;
                if (j < 500 && startTime != -1) {
                    if (!contentLoadingProgressBar.mPostedHide) {
                        contentLoadingProgressBar = progressBar;
                        contentLoadingProgressBar.postDelayed(contentLoadingProgressBar.mDelayedHide, 500 - j);
                        progressBar.mPostedHide = true;
                        return;
                    }
                    return;
                }
                progressBar.setVisibility(8);
                return;
            default:
                // Posting runs the show request on the view's message queue.
                progressBar.getClass();
                progressBar.post(new ProgressBarRunnable(progressBar, 2));
                return;
        }
    }
}
