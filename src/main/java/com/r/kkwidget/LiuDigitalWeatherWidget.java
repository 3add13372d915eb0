/*
 * Describes a resizable weather widget for the launcher's widget list. It supplies preview and
 * icon drawables, a label from the application instance's resources, the default layout, and an
 * AppWidgetItem built once in the constructor. The size getters return constants and do not read
 * mInfo.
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
public class LiuDigitalWeatherWidget implements CustomAppWidget {

	AppWidgetItem mInfo;

	/**
	 * mInfo stores a 4x2 span, with minimums taken from the 2x1 weather size. getSpanX, getSpanY
	 * and the minimum getters report 3x1 instead, so editing these fields does not change what the
	 * getters return.
	 */
	public LiuDigitalWeatherWidget() {
		mInfo = new AppWidgetItem(8094, 5);
		mInfo.spanX = 4;
		mInfo.spanY = 2;
		mInfo.minSpanX = WidgetViewFactory.SIZE_2X1_WEATHER.x;
		mInfo.minSpanY = WidgetViewFactory.SIZE_2X1_WEATHER.y;
	}

	@Override
	public int getPreviewImage() {
		return R.drawable.widget_preview_weather;
	}

	@Override
	public int getIcon() {
		return R.drawable.widget_preview_weather;
	}

	@Override
	public String getLabel() {
		return LauncherApplication.instance.getResources().getString(R.string.kk_weather_widget);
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
	public int getMinSpanX() {
		return 3;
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
