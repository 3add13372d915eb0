/*
 * Runnable carrying an action code for a weather clock view: code 0 ends its animator, and any
 * other code ends the animator if one exists, then refreshes the weather.
 */
package unnamed;

import android.animation.Animator;

import com.r.kkwidget.SamsungWeatherClockView;

public final class ViewAnimationRunnable implements Runnable {
    public final int action;
    public final SamsungWeatherClockView view;

    public ViewAnimationRunnable(SamsungWeatherClockView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        int action = this.action;
        SamsungWeatherClockView view = this.view;

        switch (action) {
            case 0:
                // Unlike the default branch, this reads the animator without a null check, so
                // action 0 needs an animator to be set.
                view.animator.end();
                break;
            default:
                Animator animator = view.animator;
                if (animator != null) {
                    animator.end();
                }
                view.refreshWeather();
                break;
        }
    }
}
