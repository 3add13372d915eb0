/*
 * Serves the grid's cells: each adapter request gets a new GridWidgetFactory built from this
 * service and the incoming intent.
 */
package com.collection.widgetbox.widgets;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.GridWidgetFactory;

public class GridWidgetService3 extends RemoteViewsService {

    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {
        intent.getIntExtra("widgetNums", 0);
        return new GridWidgetFactory(this, this, intent);
    }
}
