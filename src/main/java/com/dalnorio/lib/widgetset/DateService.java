package com.dalnorio.lib.widgetset;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.CalendarWidgetFactory;

/**
 * Fills a widget set's calendar grid. The "widgetIds" extra carries the set number (2, 3, 4 or 6,
 * from WidgetSetBuilder), which picks the day cells' layout and colours.
 */
public class DateService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        CalendarWidgetFactory factory = new CalendarWidgetFactory();
        factory.context = getApplicationContext();
        factory.firstDayOffset = intent.getIntExtra("widgetIds", 0);
        return factory;
    }
}
