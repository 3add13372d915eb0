/*
 * When run, hides or shows a loading indicator view, depending on the value given at construction.
 */
package unnamed;

import com.r.animation.AVLoadingIndicatorView;

public final class VisibilityRunnable2 implements Runnable {
	public final int visibility;
    public final AVLoadingIndicatorView indicator;

    public VisibilityRunnable2(AVLoadingIndicatorView view, int visibility) {
        this.visibility = visibility;
        this.indicator = view;
    }

    @Override
	public final void run() {
		// A value of 0 sets visibility 8, which is View.GONE; any other value sets 0, which is
		// View.VISIBLE.
		switch (visibility) {
			case 0:
				int i = AVLoadingIndicatorView.sState;
				this.indicator.setVisibility(8);
				break;
			default:
				int j = AVLoadingIndicatorView.sState;
				System.currentTimeMillis();
				this.indicator.setVisibility(0);
		}
    }
}
