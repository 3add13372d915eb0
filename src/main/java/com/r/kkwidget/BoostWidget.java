/*
 * Describes a built-in boost widget for the launcher's custom widget list. It supplies a label
 * from the application resources, a booster preview image and the default widget layout, and it
 * resizes in both directions with a 2x2 span.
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
public class BoostWidget implements CustomAppWidget {

  AppWidgetItem mInfo;

  public BoostWidget() {
    // The stored item starts at a 1x1 span with minimums from WidgetViewFactory.SIZE_1X1_CLOCK,
    // set apart from the getters below, which report 2x2.
    mInfo = new AppWidgetItem(8092, 5);
    mInfo.spanX = 1;
    mInfo.spanY = 1;
    Point point = WidgetViewFactory.SIZE_1X1_CLOCK;
    mInfo.minSpanX = point.x;
    mInfo.minSpanY = point.y;
  }

  @Override
  public String getLabel() {
    // Reads resources through the static application instance, so the application must already
    // exist.
    return LauncherApplication.instance.getResources().getString(R.string.kk_boost);
  }

  @Override
  public int getIcon() {
    return R.drawable.widget_preview_booster;
  }

  @Override
  public int getPreviewImage() {
    return R.drawable.widget_preview_booster;
  }

  @Override
  public int getResizeMode() {
    return AppWidgetProviderInfo.RESIZE_HORIZONTAL |
            AppWidgetProviderInfo.RESIZE_VERTICAL;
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
  public int getMinSpanX() {
    return 2;
  }

  @Override
  public int getMinSpanY() {
    return 2;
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
