/*
 * Describes a flip widget in one of three fixed sizes chosen at construction: 2x2, 4x1 or 4x2. The
 * chosen size is stored in an AppWidgetItem, and each span getter reads from it, so the preview
 * image follows the size. The widget cannot be resized and uses the flip widget layout, and its
 * label is read through the given context.
 */
package com.r.kkwidget;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import androidx.annotation.Keep;

import com.r.launcher.cool.R;
import com.r.launcher.widget.CustomAppWidget;

import unnamed.AppWidgetItem;

@Keep
public class FlipWidget implements CustomAppWidget {
    public static final int SIZE_SMALL = 0;
    public static final int SIZE_MEDIUM = 1;
    public static final int SIZE_LARGE = 2;
    Context mContext;
    AppWidgetItem mInfo;

    public FlipWidget(Context context, int size) {
        mContext = context;
        // Any other size value matches no case and leaves mInfo null, so the getters that read it
        // would throw NullPointerException.
        switch (size) {
            case SIZE_SMALL:
                // Each size gets its own item id, and its minimum span equals its span, matching
                // RESIZE_NONE.
                mInfo = new AppWidgetItem(8099, 5);
                mInfo.spanX = 2;
                mInfo.spanY = 2;
                mInfo.minSpanX = 2;
                mInfo.minSpanY = 2;
                break;
            case SIZE_MEDIUM:
                mInfo = new AppWidgetItem(8100, 5);
                mInfo.spanX = 4;
                mInfo.spanY = 1;
                mInfo.minSpanX = 4;
                mInfo.minSpanY = 1;
                break;
            case SIZE_LARGE:
                mInfo = new AppWidgetItem(8101, 5);
                mInfo.spanX = 4;
                mInfo.spanY = 2;
                mInfo.minSpanX = 4;
                mInfo.minSpanY = 2;
                break;
        }
    }

    @Override
    public String getLabel() {
        return mContext.getResources().getString(R.string.flip_widget_label);
    }

    @Override
    public int getIcon() {
        return R.drawable.weather_update_image;
    }

    @Override
    public int getPreviewImage() {
        // Chosen by span only: anything that is not 2x2 or 4x1 gets the 4x2 preview.
        if (mInfo.spanX == 2 && mInfo.spanY == 2)
            return R.drawable.widget_preview_flipwidget_2x2;
        else if (mInfo.spanX == 4 && mInfo.spanY == 1)
            return R.drawable.widget_preview_flipwidget_4x1;
        else
            return R.drawable.widget_preview_flipwidget_4x2;
    }

    @Override
    public int getResizeMode() {
        return AppWidgetProviderInfo.RESIZE_NONE;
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
