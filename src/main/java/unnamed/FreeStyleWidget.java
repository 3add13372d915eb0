package unnamed;

import android.appwidget.AppWidgetProviderInfo;

import com.r.launcher.LauncherApplication;
import com.r.launcher.cool.R;
import com.r.launcher.widget.CustomAppWidget;

/**
 * The built-in free style widget (id 8091): 4 by 4 cells, 4 by 3 at least, as the widget list
 * offers it, so only its height can change; WidgetViewFactory builds its view from the id.
 */
public final class FreeStyleWidget implements CustomAppWidget {
    public final AppWidgetItem info;

    public FreeStyleWidget() {
        info = new AppWidgetItem(8091, 5);
        info.spanX = 4;
        info.spanY = 4;
        info.minSpanX = 4;
        info.minSpanY = 3;
    }

    @Override
    public int getIcon() {
        return R.drawable.freestyle_v;
    }

    @Override
    public AppWidgetItem getInfo() {
        return info;
    }

    @Override
    public String getLabel() {
        return LauncherApplication.instance.getResources().getString(R.string.free_style_widget);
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
        return R.drawable.freestyle_widget_preview;
    }

    @Override
    public int getResizeMode() {
        return AppWidgetProviderInfo.RESIZE_VERTICAL;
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
