/*
 * Supplies the RemoteViewsFactory for a calendar grid collection, passing along the widget's
 * stored isClick flag.
 */
package com.collection.widgetbox.widgets;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.CalendarGridFactory;
import unnamed.StringUtils2;

public class DateGridServices extends RemoteViewsService {
    public static int lastWidgetId;

    @Override // android.widget.RemoteViewsService
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        // The intent data must be the widget id as plain text, or parseInt throws.
        boolean isClick = StringUtils2.getWidgetPreferences(getApplicationContext(), Integer.parseInt(intent.getData().toString()), 0, "WidgetState_").getBoolean("isClick", false);
        Context context = getApplicationContext();
        return new CalendarGridFactory(this, context, intent, isClick);
    }
}
