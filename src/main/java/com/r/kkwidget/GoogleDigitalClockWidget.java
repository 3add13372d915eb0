/*
 * Describes a 4x1 digital clock widget with a Google-style preview for the custom widget list. It
 * uses the custom digital layout, reads its label through the given context and resizes in both
 * directions.
 */
package com.r.kkwidget;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.Point;

import androidx.annotation.Keep;

import com.r.launcher.cool.R;
import com.r.launcher.widget.CustomAppWidget;

import unnamed.AppWidgetItem;
import unnamed.WidgetViewFactory;

@Keep
public class GoogleDigitalClockWidget implements CustomAppWidget {

	Context mContext;
	AppWidgetItem mInfo;

	public GoogleDigitalClockWidget(Context context) {
		mContext = context;
		// The item's minimums come from WidgetViewFactory.SIZE_3X1_DIGITAL, independently of the
		// 4x1 minimum that the getters below return.
		mInfo = new AppWidgetItem(8096, 5);
		mInfo.spanX = 4;
		mInfo.spanY = 1;
		Point point = WidgetViewFactory.SIZE_3X1_DIGITAL;
		mInfo.minSpanX = point.x;
		mInfo.minSpanY = point.y;
	}

	@Override
	public String getLabel() {
		return mContext.getResources().getString(R.string.kk_digital_clock);
	}

	@Override
	public int getIcon() {
	    return R.drawable.weather_update_image;
	}

	@Override
	public int getPreviewImage() {
		return R.drawable.widget_preview_google_digitalclock;
	}

	@Override
	public int getResizeMode() {
		return AppWidgetProviderInfo.RESIZE_HORIZONTAL
				| AppWidgetProviderInfo.RESIZE_VERTICAL;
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
	public int getWidgetLayout() {
		return R.layout.app_custom_digital_widget;
	}

    @Override
    public AppWidgetItem getInfo() {
        return mInfo;
    }
}
