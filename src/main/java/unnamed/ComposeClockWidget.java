/*
 * Describes a built-in widget with fixed metadata: icon and preview drawables, a default layout, a
 * 4 by 2 default span, a 2 by 2 minimum and resize mode 3.
 */
package unnamed;

import com.r.launcher.cool.R;
import com.r.launcher.widget.CustomAppWidget;

public final class ComposeClockWidget implements CustomAppWidget {
    @Override
    public final int getIcon() {
        return R.drawable.widget_preview_compose_clock;
    }

    @Override
    public final AppWidgetItem getInfo() {
        // Each call builds a fresh item whose spans repeat the values from getSpanX, getSpanY,
        // getMinSpanX and getMinSpanY, so a size change must be made in both places.
        final AppWidgetItem appWidgetInfo = new AppWidgetItem(8108, 5);
        appWidgetInfo.spanX = 4;
        appWidgetInfo.spanY = 2;
        appWidgetInfo.minSpanX = 2;
        appWidgetInfo.minSpanY = 2;
        return appWidgetInfo;
    }

    @Override
    public final String getLabel() {
        return "ComposeClockWidget";
    }

    @Override
    public final int getMinSpanX() {
        return 2;
    }

    @Override
    public final int getMinSpanY() {
        return 2;
    }

    @Override
    public final int getPreviewImage() {
        return R.drawable.widget_preview_compose_clock;
    }

    @Override
    public final int getResizeMode() {
        return 3;
    }

    @Override
    public final int getSpanX() {
        return 4;
    }

    @Override
    public final int getSpanY() {
        return 2;
    }

    @Override
    public final int getWidgetLayout() {
        return R.layout.default_widget_layout;
    }
}
