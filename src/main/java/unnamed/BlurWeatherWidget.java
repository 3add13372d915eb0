/*
 * Describes a fixed-size custom widget to the launcher: the constructor fills an AppWidgetItem,
 * and the span getters read it back.
 */
package unnamed;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import androidx.annotation.Keep;

import com.r.launcher.cool.R;
import com.r.launcher.widget.CustomAppWidget;

/**
 * The launcher's own blurred-frame weather widget (id 8107, drawn by BlurFrameWeatherView), 4x2
 * cells as WidgetViewFactory sizes it.
 */
@Keep
public class BlurWeatherWidget implements CustomAppWidget {
    /**
     * Used only to look up the label string.
     */
    final Context mContext;
    final AppWidgetItem mInfo;

    public BlurWeatherWidget(Context context) {
        mContext = context;
        // 8107 is the widget id; the second argument is passed on unexplained.
        mInfo = new AppWidgetItem(8107, 5);
        mInfo.spanX = 4;
        mInfo.spanY = 2;
        mInfo.minSpanX = 4;
        // Minimum spans equal the spans, and with RESIZE_NONE below the widget always stays 4x2.
        mInfo.minSpanY = 2;
    }

    @Override
    public int getPreviewImage() {
        return R.drawable.widget_preview_blur_weather;
    }

    @Override
    public int getIcon() {
        // The same drawable serves as both the preview and the icon.
        return R.drawable.widget_preview_blur_weather;
    }

    @Override
    public String getLabel() {
        // Read on every call, so the label follows the current resources and locale.
        return mContext.getResources().getString(R.string.kk_blur_weather_widget);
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
    public int getResizeMode() {
        return AppWidgetProviderInfo.RESIZE_NONE;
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
