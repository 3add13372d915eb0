/*
 * Describes a built-in photo frame widget to the widget list through the CustomAppWidget getters.
 * Each getter returns a fixed resource or a field of the info item built once in the constructor.
 */
package unnamed;

import android.appwidget.AppWidgetProviderInfo;

import com.r.launcher.LauncherApplication;
import com.r.launcher.cool.R;
import com.r.launcher.widget.CustomAppWidget;

/**
 * The built-in photo frame widget (id 8087): 4 by 3 cells at least and at most, as the widget
 * list offers it; WidgetViewFactory builds its view from the id.
 */
public final class PhotoFrameWidget implements CustomAppWidget {
    public final AppWidgetItem info;

    public PhotoFrameWidget() {
        info = new AppWidgetItem(8087, 5);
        // Span and minimum span are both 4 by 3 and getResizeMode returns RESIZE_NONE, so the only
        // size offered is 4 by 3.
        info.spanX = 4;
        info.spanY = 3;
        info.minSpanX = 4;
        info.minSpanY = 3;
    }

    @Override
    public int getIcon() {
        return R.drawable.photo_frame_widget_preview;
    }

    @Override
    public AppWidgetItem getInfo() {
        return info;
    }

    @Override
    public String getLabel() {
        // The label is read from the application's resources on each call rather than stored.
        return LauncherApplication.instance.getResources().getString(R.string.frame_widget_title);
    }

    @Override
    public int getMinSpanX() {
        return info.minSpanX;
    }

    @Override
    public int getMinSpanY() {
        return info.minSpanY;
    }

    @Override
    public int getPreviewImage() {
        return R.drawable.photo_frame_widget_preview;
    }

    @Override
    public int getResizeMode() {
        return AppWidgetProviderInfo.RESIZE_NONE;
    }

    @Override
    public int getSpanX() {
        return info.spanX;
    }

    @Override
    public int getSpanY() {
        return info.spanY;
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.default_widget_layout;
    }
}
