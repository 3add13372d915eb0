/*
 * Describes a launcher-provided weather widget through CustomAppWidget. The constructor builds one
 * AppWidgetItem whose span is 4 by 1 and whose pixel size is WidgetViewFactory.SIZE_2X1_WEATHER.
 * The getters hand back that item and the weather preview drawable for both icon and preview. They
 * also report a 3 by 1 default and minimum span, with horizontal plus vertical resizing.
 */
package com.r.kkwidget;

import android.appwidget.AppWidgetProviderInfo;

import androidx.annotation.Keep;

import com.r.launcher.LauncherApplication;
import com.r.launcher.cool.R;
import com.r.launcher.widget.CustomAppWidget;

import unnamed.AppWidgetItem;
import unnamed.WidgetViewFactory;

@Keep
@SuppressWarnings("unused")
public class WeatherWidget implements CustomAppWidget {

    AppWidgetItem mInfo;

    public WeatherWidget() {
        mInfo = new AppWidgetItem(8083, 5);
        mInfo.spanX = 4;
        mInfo.spanY = 1;
        mInfo.sizeX = WidgetViewFactory.SIZE_2X1_WEATHER.x;
        mInfo.sizeY = WidgetViewFactory.SIZE_2X1_WEATHER.y;
    }

    @Override
    public int getIcon() {
        return R.drawable.widget_preview_weather;
    }

    @Override
    public AppWidgetItem getInfo() {
        return mInfo;
    }

    @Override
    public String getLabel() {
        // The label is looked up on each call through LauncherApplication.instance, so that static
        // must already be set when the launcher asks.
        return LauncherApplication.instance.getResources().getString(R.string.kk_weather_widget);
    }

    @Override
    public int getMinSpanX() {
        return 3;
    }

    @Override
    public int getMinSpanY() {
        return 1;
    }

    @Override
    public int getPreviewImage() {
        return R.drawable.widget_preview_weather;
    }

    @Override
    public int getResizeMode() {
        return AppWidgetProviderInfo.RESIZE_HORIZONTAL | AppWidgetProviderInfo.RESIZE_VERTICAL;
    }

    @Override
    public int getSpanX() {
        return 3;
    }

    @Override
    public int getSpanY() {
        return 1;
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.default_widget_layout;
    }

}
