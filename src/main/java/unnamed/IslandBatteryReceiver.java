/*
 * Turns each battery broadcast into the floating island's percentage text and a charging or
 * discharging label, skipping whichever view is null.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import com.r.launcher.cool.R;

/**
 * Keeps the battery row of the floating island (FloatingWindowService) current from the battery
 * broadcast: the percentage, rounded down, and whether the phone is charging.
 */
public final class IslandBatteryReceiver extends BroadcastReceiver {
    public final TextView percentView;
    public final TextView statusView;

    public IslandBatteryReceiver(TextView percentView, TextView statusView) {
        this.percentView = percentView;
        this.statusView = statusView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 100);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 1);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        // A full battery counts as charging, so it shows the charging label rather than the
        // discharging one.
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        if (percentView != null) {
            // Integer division rounds down, so level 57 on scale 200 gives 5700 / 200 = 28%; a
            // missing level defaults to 100, and a scale of 0 is divided as 1.
            percentView.setText((level * 100 / (scale != 0 ? scale : 1)) + "%");
        }
        if (statusView != null) {
            statusView.setText(charging ? R.string.charging : R.string.discharging);
        }
    }
}
