package unnamed;

import android.view.View;

import android.app.Activity;

import com.r.launcher.cool.R;

/**
 * A task with one boolean argument, posted to the main thread; kind picks what it does. Kind 10:
 * the prime screen shows its yearly plan's trial line only when the offer has a trial phase.
 */
public final class BooleanTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public BooleanTaskRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 10) {
            View trialText = ((Activity) target).findViewById(R.id.one_year_paid_trial_tv);
            if (trialText != null) {
                trialText.setVisibility(flag ? View.VISIBLE : View.GONE);
            }
        }
    }
}
