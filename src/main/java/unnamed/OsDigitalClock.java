/*
 * Keeps the clock view in step with system time while it is on screen. Attaching registers a
 * receiver for minute ticks, manual time changes and time-zone changes, posts ticker once at once,
 * and shows the battery level. Each broadcast posts ticker on handler. Detaching unregisters the
 * receiver and cancels any ticker still pending. Both handler and ticker are set from outside, and
 * nothing is redrawn until both are there.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.r.launcher.cool.R;

/**
 * The OS-style digital clock of the widget box (DigitalClockWidgetView builds and wires it): hour,
 * minute, weekday, month/day and battery level. While attached, ticker (ActionRunnable5 kind 20)
 * redraws the time at once and on every time tick; a click opens the clock app (clockIntent).
 */
public class OsDigitalClock extends FrameLayout {
    public View parentView;
    public TextView batteryText;
    public TextView monthText;
    public TextView weekText;
    public TextView hourText;
    public TextView minuteText;
    public Runnable ticker;
    public Handler handler;
    public Intent clockIntent;

    /**
     * Runs on every minute tick, clock change or zone change, but only posts when handler and
     * ticker are both already set.
     */
    private final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (handler != null && ticker != null) {
                handler.post(ticker);
            }
        }
    };

    public OsDigitalClock(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        ContextCompat.registerReceiver(getContext(), timeReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        if (handler != null && ticker != null) {
            handler.post(ticker);
        }
        // Registering a null receiver for the sticky battery broadcast only returns its last
        // intent, so the level is read once per attach and not refreshed later; a missing extra
        // shows 0%.
        Intent battery = ContextCompat.registerReceiver(getContext(), null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED);
        if (battery != null && batteryText != null) {
            batteryText.setText(battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) + "%");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing ticker keeps a redraw already posted from running on a view that has left the
        // window.
        getContext().unregisterReceiver(timeReceiver);
        if (handler != null && ticker != null) {
            handler.removeCallbacks(ticker);
        }
    }

    /** A picked background image; null goes back to the clock's own background. */
    public void setBgItem(Bitmap bitmap) {
        // parentView must already be set.
        if (bitmap == null) {
            parentView.setBackgroundResource(R.drawable.os_digital_clock_bg);
        } else {
            parentView.setBackground(new BitmapDrawable(getResources(), bitmap));
        }
    }

    public void setFontColor(int color) {
        // Text views not yet set are skipped, so this can run before all of them are wired.
        for (TextView text : new TextView[]{batteryText, monthText, weekText, hourText, minuteText}) {
            if (text != null) {
                text.setTextColor(color);
            }
        }
    }
}
