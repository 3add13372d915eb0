package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Keeps the battery percentage of an X-Panel widget (XPanelWidget2) current from the battery
 * broadcast. The layouts of viewIds 1, 2, 3, 4, 6 and 7 show it in windText; 5 and 8 have no
 * battery text, so nothing changes for them.
 */
public final class BatteryReceiver2 extends BroadcastReceiver {
    public final WeatherWidgetLayout widget;
    public final int viewId;

    public BatteryReceiver2(WeatherWidgetLayout widget, int viewId) {
        this.widget = widget;
        this.viewId = viewId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (viewId == 5 || viewId == 8 || widget.windText == null) {
            return;
        }
        int level = intent.getIntExtra("level", 100);
        int scale = intent.getIntExtra("scale", 1);
        // A scale of 0 counts as 1; the percentage rounds down.
        int percent = level * 100 / (scale != 0 ? scale : 1);
        widget.windText.setText(percent + "%");
    }
}
