package com.collection.dalnorio.widgets;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.WidgetRemoteViewsFactory;

/**
 * Serves the nine-cell test grid of a collection widget: each bind gets a factory for the widget
 * named by the intent's "appWidgetId" extra.
 */
public class TestGridWidgetRemoteService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WidgetRemoteViewsFactory(this, intent);
    }
}
