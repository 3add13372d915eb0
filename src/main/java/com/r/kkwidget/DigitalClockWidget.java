/*
 * Describes a built-in digital clock widget for the launcher's custom widget list. It supplies a
 * label from the application resources, a digital clock preview and the default widget layout, and
 * it resizes in both directions from a 4x1 span down to a 3x1 minimum.
 */
package com.r.kkwidget;

import android.appwidget.AppWidgetProviderInfo;
import android.graphics.Point;

import androidx.annotation.Keep;

import com.r.launcher.LauncherApplication;
import com.r.launcher.cool.R;
import com.r.launcher.widget.CustomAppWidget;

import unnamed.AppWidgetItem;
import unnamed.WidgetViewFactory;

@Keep
public class DigitalClockWidget implements CustomAppWidget {

  AppWidgetItem mInfo;

  public DigitalClockWidget() {
    // The stored item mirrors the getters' 4x1 span, but its minimums come from
    // WidgetViewFactory.SIZE_3X1_DIGITAL rather than from the literals returned below.
    mInfo = new AppWidgetItem(8093, 5);
    mInfo.spanX = 4;
    mInfo.spanY = 1;
    Point point = WidgetViewFactory.SIZE_3X1_DIGITAL;
    mInfo.minSpanX = point.x;
    mInfo.minSpanY = point.y;
  }

  @Override
  public String getLabel() {
    return LauncherApplication.instance.getResources().getString(R.string.kk_digital_clock);
  }

  @Override
  public int getIcon() {
    return R.drawable.widget_preview_digitalclock;
  }

  @Override
  public int getPreviewImage() {
    return R.drawable.widget_preview_digitalclock;
  }

  @Override
  public int getResizeMode() {
    return AppWidgetProviderInfo.RESIZE_HORIZONTAL |
            AppWidgetProviderInfo.RESIZE_VERTICAL;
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
    return 3;
  }

  @Override
  public int getMinSpanY() {
    return 1;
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
