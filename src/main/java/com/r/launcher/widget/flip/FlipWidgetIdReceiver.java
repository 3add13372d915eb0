/*
 * Receives a broadcast that names a widget id and settles the sheet's pending frame widget. When
 * the id matches the sheet's temporary frame id, that id joins the app-widget list with custom id
 * 8087 at the same position, both lists are saved under the flip widget's id, and the sheet
 * rebinds. Otherwise a positive temporary id is released from the host.
 */
package com.r.launcher.widget.flip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.r.launcher.widget.FlipWidgetView;

import java.util.ArrayList;

import unnamed.RahmenWidgetView;

public final class FlipWidgetIdReceiver extends BroadcastReceiver {

    public final FlipWidgetConfigBottomSheet sheet;

    public FlipWidgetIdReceiver(FlipWidgetConfigBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int defaultMode = RahmenWidgetView.DEFAULT_MODE;
        // The id is -1 when the broadcast carries no "widget_id" extra.
        int widgetId = intent.getIntExtra("widget_id", -1);

        FlipWidgetConfigBottomSheet sheet = this.sheet;

        if (widgetId == FlipWidgetConfigBottomSheet.getTempFrameAppWidgetId(sheet)) {
            FlipWidgetConfigBottomSheet.getAppWidgetIds(sheet).add(FlipWidgetConfigBottomSheet.getTempFrameAppWidgetId(sheet));
            FlipWidgetConfigBottomSheet.getCustomWidgetIds(sheet).add(8087);

            Context context_ = context;
            ArrayList<Integer> customWidgetIds = FlipWidgetConfigBottomSheet.getCustomWidgetIds(sheet);
            ArrayList<Integer> appWidgetIds = FlipWidgetConfigBottomSheet.getAppWidgetIds(sheet);
            FlipWidgetView.saveConfig(FlipWidgetConfigBottomSheet.getFlipWidgetId(sheet), context_, customWidgetIds, appWidgetIds);

            FlipWidgetConfigBottomSheet.triggerBindWidgetData(sheet);
        } else if (FlipWidgetConfigBottomSheet.getTempFrameAppWidgetId(sheet) > 0) {
            sheet.appWidgetHost.deleteAppWidgetId(FlipWidgetConfigBottomSheet.getTempFrameAppWidgetId(sheet));
        }

        // Runs after both branches, so the pending frame id is cleared whether it was kept or
        // discarded.
        FlipWidgetConfigBottomSheet.resetTempFrameAppWidgetId(sheet);
    }
}
