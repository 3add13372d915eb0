package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.weather.widget.LiuDigtalClock;

/**
 * Runs on the host's UI thread after WidgetLoadTask built the clock in the background: puts the
 * host's clockView into the host, centred and filling its width. The form with a style and a
 * context comes from the named-theme path, whose new clock also has its time, date and weather
 * drawn at once.
 */
public final class ClockViewAttachTask implements Runnable {
    public final WeatherWidgetHostView host;
    public final boolean refreshClock;

    public ClockViewAttachTask(WeatherWidgetHostView host) {
        this.host = host;
        this.refreshClock = false;
    }

    public ClockViewAttachTask(WeatherWidgetHostView host, int style, Context context) {
        this.host = host;
        this.refreshClock = true;
    }

    @Override
    public void run() {
        LiuDigtalClock clock = host.clockView;
        if (clock == null) {
            return;
        }
        if (clock.getParent() instanceof ViewGroup) {
            ((ViewGroup) clock.getParent()).removeView(clock);
        }
        host.addView(clock, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (refreshClock) {
            LiuDigtalClock.refreshViews(clock);
        }
    }
}
