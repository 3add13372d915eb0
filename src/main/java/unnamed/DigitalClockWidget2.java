/*
 * Describes a built-in launcher widget through CustomAppWidget: fixed resource ids for the icon,
 * preview image and layout, a label read from the application's resources, and a fixed span of 2
 * by 3 cells. The info field is returned by getInfo but is never assigned in this class, so it
 * stays null until other code sets it.
 */
package unnamed;

import com.r.launcher.LauncherApplication;
import com.r.launcher.cool.R;
import com.r.launcher.widget.CustomAppWidget;

public final class DigitalClockWidget2 implements CustomAppWidget {
    public AppWidgetItem info;

    @Override // com.r.launcher.widget.CustomAppWidget
    public final int getIcon() {
        return R.drawable.vivo_weather_preview_icon;
    }

    @Override // com.r.launcher.widget.CustomAppWidget
    public final AppWidgetItem getInfo() {
        return this.info;
    }

    @Override // com.r.launcher.widget.CustomAppWidget
    public final String getLabel() {
        // Reads through the static LauncherApplication.instance, so the application object must
        // exist before getLabel is called.
        String string = LauncherApplication.instance.getResources().getString(R.string.digital_clock_widget_name);
        return string;
    }

    @Override // com.r.launcher.widget.CustomAppWidget
    public final int getMinSpanX() {
        // The minimum span equals the default span from getSpanX and getSpanY, 2 columns by 3
        // rows.
        return 2;
    }

    @Override // com.r.launcher.widget.CustomAppWidget
    public final int getMinSpanY() {
        return 3;
    }

    @Override // com.r.launcher.widget.CustomAppWidget
    public final int getPreviewImage() {
        return R.drawable.vivo_weather_preview_icon;
    }

    @Override // com.r.launcher.widget.CustomAppWidget
    public final int getResizeMode() {
        return 0;
    }

    @Override // com.r.launcher.widget.CustomAppWidget
    public final int getSpanX() {
        return 2;
    }

    @Override // com.r.launcher.widget.CustomAppWidget
    public final int getSpanY() {
        return 3;
    }

    @Override // com.r.launcher.widget.CustomAppWidget
    public final int getWidgetLayout() {
        return R.layout.vivo_weather_clock_widget;
    }

    public DigitalClockWidget2() {
    }
}
