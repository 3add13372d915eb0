/*
 * Describes a resizable weather widget for the launcher's widget list. It has its own preview
 * image and label string, shares the weather icon, uses the default layout, and holds an
 * AppWidgetItem built in the constructor. The size getters return fixed values and do not read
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
public class SamsungWeatherWidget implements CustomAppWidget {

	AppWidgetItem mInfo;

	/**
	 * The stored 3x1 span matches what getSpanX and getSpanY report. The stored minimum, however,
	 * comes from the 2x1 weather size, while the minimum getters report 3x1.
	 */
	public SamsungWeatherWidget() {
		mInfo = new AppWidgetItem(8095, 5);
		mInfo.spanX = 3;
		mInfo.spanY = 1;
		mInfo.minSpanX = WidgetViewFactory.SIZE_2X1_WEATHER.x;
		mInfo.minSpanY = WidgetViewFactory.SIZE_2X1_WEATHER.y;
	}

	@Override
	public int getPreviewImage() {
		return R.drawable.widget_preview_s_weather;
	}

	@Override
	public int getIcon() {
		return R.drawable.widget_preview_weather;
	}

	@Override
	public String getLabel() {
		return LauncherApplication.instance.getResources().getString(R.string.s_weather_widget);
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
