/*
 * Describes a launcher-provided switcher widget through CustomAppWidget: the constructor fills one
 * AppWidgetItem with a 4 by 1 span and the pixel size of WidgetViewFactory.SIZE_3X1_SWITCHER, and
 * the getters return that item plus fixed resource ids, spans and a resize mode.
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
public class SwitchWidget implements CustomAppWidget {

    AppWidgetItem mInfo;

    public SwitchWidget() {
        // The span set here, 4 by 1, is the same as getSpanX and getSpanY return, while the pixel
        // size comes from the 3x1 switcher size.
        mInfo = new AppWidgetItem(8089, 5);
        mInfo.spanX = 4;
        mInfo.spanY = 1;
        mInfo.sizeX = WidgetViewFactory.SIZE_3X1_SWITCHER.x;
        mInfo.sizeY = WidgetViewFactory.SIZE_3X1_SWITCHER.y;
    }

    @Override
    public int getIcon() {
        return R.drawable.switcher_preview;
    }

    @Override
    public AppWidgetItem getInfo() {
        return mInfo;
    }

    @Override
    public String getLabel() {
        return LauncherApplication.instance.getResources().getString(R.string.kk_switch_widget);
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
    public int getPreviewImage() {
        return R.drawable.switcher_preview;
    }

    @Override
    public int getResizeMode() {
        return AppWidgetProviderInfo.RESIZE_HORIZONTAL | AppWidgetProviderInfo.RESIZE_VERTICAL;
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
    public int getWidgetLayout() {
        return R.layout.default_widget_layout;
    }
}
