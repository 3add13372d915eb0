/*
 * A kept interface through which a custom widget reports its item info, preview, label, icon, cell
 * spans, resize mode and layout.
 */
package com.r.launcher.widget;

import androidx.annotation.Keep;

import unnamed.AppWidgetItem;

@Keep
public interface CustomAppWidget {
    AppWidgetItem getInfo();

    int getPreviewImage();

    String getLabel();

    int getIcon();

    int getMinSpanX();

    int getMinSpanY();

    int getSpanX();

    int getSpanY();

    int getResizeMode();

    int getWidgetLayout();
}
