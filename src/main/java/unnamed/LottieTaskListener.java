package unnamed;

import android.util.Log;

import com.airbnb.lottie.LottieListener;

/**
 * Listener that DispatchRunnable kind 11 attaches to the countdown widget's Lottie load: kind 0
 * takes the loaded composition and sets it up through DispatchRunnable kind 12; any other kind
 * takes the failure, logs it and frees the widget id so a later update can load again.
 */
public final class LottieTaskListener implements LottieListener {
    public final CountDownWidget2 widget;
    public final int kind;

    public LottieTaskListener(CountDownWidget2 widget, int kind) {
        this.widget = widget;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object result) {
        if (this.kind == 0) {
            new DispatchRunnable(12, this.widget, result).run();
            return;
        }
        CountDownWidget2.runningLottieIds.remove(this.widget.widgetId);
        Log.e("CountDownWidget", "loadLottieForWidget error: " + ((Throwable) result).getMessage());
    }
}
