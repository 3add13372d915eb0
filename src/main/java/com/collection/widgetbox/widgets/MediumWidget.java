/*
 * Hands each broadcast to BillingTask and each update to WidgetUpdateTask2 in the background, with
 * the PendingResult from goAsync keeping the broadcast open until it is finished.
 * HuarongWidgetProvider points its grid clicks and restart button at this class, so those intents
 * arrive here.
 */
package com.collection.widgetbox.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import unnamed.BackgroundExecutor3;
import unnamed.BillingTask;
import unnamed.WidgetUpdateTask2;

public class MediumWidget extends BaseWidgets {

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        PendingResult pendingResult = goAsync();
        BackgroundExecutor3.runInBackground(new BillingTask(context, 0, intent, pendingResult));
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        super.onUpdate(context, appWidgetManager, appWidgetIds);
        PendingResult pendingResult = goAsync();
        BackgroundExecutor3.runInBackground(new WidgetUpdateTask2(appWidgetIds, context, appWidgetManager, pendingResult));
    }

}
