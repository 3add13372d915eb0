package com.r.kkwidget;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import androidx.annotation.Keep;

import com.r.launcher.cool.R;
import com.r.launcher.widget.CustomAppWidget;

import unnamed.AppWidgetItem;

@Keep
public class NiceWeatherWidget implements CustomAppWidget {

    Context mContext;
    AppWidgetItem mInfo;

    public NiceWeatherWidget(Context context) {
        mContext = context;
        mInfo = new AppWidgetItem(8103, 5);
        mInfo.spanX = 2;
        mInfo.spanY = 2;
        mInfo.minSpanX = 2;
        mInfo.minSpanY = 2;
    }

    @Override
    public int getPreviewImage() {
        return R.drawable.weather_ic_1;
    }

    @Override
    public int getIcon() {
        return R.drawable.weather_update_image;
    }

    @Override
    public int getSpanX() {
        return mInfo.spanX;
    }

    @Override
    public int getSpanY() {
        return mInfo.spanY;
    }

    @Override
    public int getResizeMode() {
        return AppWidgetProviderInfo.RESIZE_NONE;
    }

    @Override
    public String getLabel() {
        return mContext.getResources().getString(R.string.kk_weather_widget);
    }

    @Override
    public int getMinSpanX() {
        return mInfo.minSpanX;
    }

    @Override
    public int getMinSpanY() {
        return mInfo.minSpanY;
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.flip_widget;
    }

    @Override
    public AppWidgetItem getInfo() {
        return mInfo;
    }
}
