/*
 * Describes a resizable search widget for the launcher's widget list. One drawable serves as both
 * preview and icon, the label comes from the application instance's resources, and the widget uses
 * the default layout. The size getters return fixed values instead of reading mInfo.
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
public class SearchWidget implements CustomAppWidget {

    AppWidgetItem mInfo;

    /**
     * mInfo stores a 4x1 span with minimums from the plain 2x1 size, whereas getMinSpanX and
     * getMinSpanY report 4 and 1.
     */
    public SearchWidget() {
        mInfo = new AppWidgetItem(8081, 5);
        mInfo.spanX = 4;
        mInfo.spanY = 1;
        mInfo.minSpanX = WidgetViewFactory.SIZE_2X1.x;
        mInfo.minSpanY = WidgetViewFactory.SIZE_2X1.y;
    }

    @Override
    public int getPreviewImage() {
        return R.drawable.widget_preview_search;
    }

    @Override
    public int getIcon() {
        return R.drawable.widget_preview_search;
    }

    @Override
    public String getLabel() {
        // LauncherApplication.instance must already be set when the label is requested.
        return LauncherApplication.instance.getResources().getString(R.string.kk_search_widget);
    }

    @Override
    public int getSpanX() {
        return 4;
    }

    @Override
    public int getSpanY() {
        return 1;
    }

    @Override
    public int getMinSpanX() {
        return 4;
    }

    @Override
    public int getMinSpanY() {
        return 1;
    }

    @Override
    public int getResizeMode() {
        return AppWidgetProviderInfo.RESIZE_BOTH;
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.default_widget_layout;
    }

    @Override
    public AppWidgetItem getInfo() {
        return mInfo;
    }
}
