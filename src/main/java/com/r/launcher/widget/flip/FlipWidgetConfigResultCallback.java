/*
 * Handles the result of a widget configuration screen opened from the flip widget's config sheet.
 * A cancelled result releases the widget id the sheet had allocated on its host. An OK result
 * appends the id to the sheet's app-widget list and a 0 to its custom-id list, saves both lists
 * under the flip widget's id, and asks the sheet to rebind.
 */
package com.r.launcher.widget.flip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.r.launcher.widget.FlipWidgetView;

import java.util.ArrayList;


public final class FlipWidgetConfigResultCallback implements ActivityResultCallback {

    public final FlipWidgetConfigBottomSheet sheet;

    public FlipWidgetConfigResultCallback(FlipWidgetConfigBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        int resultCode = activityResult.getResultCode();
        Intent data = activityResult.getData();
        // The id stays -1 when the result carries no data intent, so a cancel without data deletes
        // nothing because of the > 0 check.
        int appWidgetId = -1;

        if (data != null) {
            appWidgetId = data.getIntExtra("appWidgetId", -1);
        }

        if (resultCode == Activity.RESULT_CANCELED) {
            if (appWidgetId > 0) {
                sheet.appWidgetHost.deleteAppWidgetId(appWidgetId);
            }
            return;
        }

        FlipWidgetConfigBottomSheet sheet = this.sheet;

        // Any other result code falls through both branches and leaves the lists, the saved config
        // and the host untouched.
        if (resultCode == Activity.RESULT_OK) {
            FlipWidgetConfigBottomSheet.getAppWidgetIds(sheet).add(appWidgetId);
            // One entry goes into each list, so both keep the same length and index i in one pairs
            // with index i in the other; 0 marks a plain app widget here.
            FlipWidgetConfigBottomSheet.getCustomWidgetIds(sheet).add(0);

            Context context = FlipWidgetConfigBottomSheet.getSheetContext(sheet);
            ArrayList<Integer> customWidgetIds = FlipWidgetConfigBottomSheet.getCustomWidgetIds(sheet);
            ArrayList<Integer> appWidgetIds = FlipWidgetConfigBottomSheet.getAppWidgetIds(sheet);
            FlipWidgetView.saveConfig(FlipWidgetConfigBottomSheet.getFlipWidgetId(sheet), context, customWidgetIds, appWidgetIds);

            FlipWidgetConfigBottomSheet.triggerBindWidgetData(sheet);
        }
    }
}
