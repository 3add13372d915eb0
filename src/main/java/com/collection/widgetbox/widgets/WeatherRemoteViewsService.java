/*
 * Hands each collection-view binding request to a new WeatherRemoteViewsFactory built from this
 * service and the binding intent.
 */
package com.collection.widgetbox.widgets;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.WeatherRemoteViewsFactory;

public class WeatherRemoteViewsService extends RemoteViewsService {
    @Override
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WeatherRemoteViewsFactory(this, intent);
    }
}
