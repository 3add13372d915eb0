/*
 * Describes the launcher's analog clock widget through CustomAppWidget: the constructor fills one
 * AppWidgetItem with a 2 by 2 span and the pixel size of WidgetViewFactory.SIZE_1X1_CLOCK, and
 * every getter returns a constant, with the default and minimum span both 2 by 2 and resizing
 * allowed in both directions.
 */
package com.r.kkwidget.clock;

import android.appwidget.AppWidgetProviderInfo;

import androidx.annotation.Keep;

import com.r.launcher.LauncherApplication;
import com.r.launcher.cool.R;
import com.r.launcher.widget.CustomAppWidget;

import unnamed.AppWidgetItem;
import unnamed.WidgetViewFactory;

@Keep
@SuppressWarnings("unused")
public class AnalogClockWidget implements CustomAppWidget {

    AppWidgetItem mInfo;

    public AnalogClockWidget() {
        // The span here matches getSpanX and getSpanY, so both report 2 by 2.
        mInfo = new AppWidgetItem(8090, 5);
        mInfo.spanX = 2;
        mInfo.spanY = 2;
        mInfo.sizeX = WidgetViewFactory.SIZE_1X1_CLOCK.x;
        mInfo.sizeY = WidgetViewFactory.SIZE_1X1_CLOCK.y;
    }

    @Override
    public int getIcon() {
        return R.drawable.clock_preview;
    }

    @Override
    public AppWidgetItem getInfo() {
        return mInfo;
    }

    @Override
    public String getLabel() {
        // Read through LauncherApplication.instance on each call, so that static must be set
        // before any label is requested.
        return LauncherApplication.instance.getResources().getString(R.string.kk_analog_clock_widget);
    }

    @Override
    public int getMinSpanX() {
        return 2;
    }

    @Override
    public int getMinSpanY() {
        return 2;
    }

    @Override
    public int getPreviewImage() {
        return R.drawable.clock_preview;
    }

    @Override
    public int getResizeMode() {
        return AppWidgetProviderInfo.RESIZE_HORIZONTAL | AppWidgetProviderInfo.RESIZE_VERTICAL;
    }

    @Override
    public int getSpanX() {
        return 2;
    }

    @Override
    public int getSpanY() {
        return 2;
    }



    @Override
    public int getWidgetLayout() {
        return R.layout.default_widget_layout;
    }

}
