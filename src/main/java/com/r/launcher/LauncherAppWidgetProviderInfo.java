package com.r.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.Parcel;

import com.r.launcher.widget.CustomAppWidget;

/**
 * A widget's AppWidgetProviderInfo together with the cells it takes on the desktop (spanX, spanY and
 * the minimum spans). The launcher's own widgets (CustomAppWidget) are described from the widget
 * itself and marked isCustomWidget.
 */
public class LauncherAppWidgetProviderInfo extends AppWidgetProviderInfo {
    public boolean isCustomWidget;
    /** The launcher's own widget this info describes; null for a provider's widget. */
    public CustomAppWidget customWidget;
    public int spanX;
    public int spanY;
    public int minSpanX;
    public int minSpanY;

    public LauncherAppWidgetProviderInfo(Parcel in) {
        super(in);
    }

    public LauncherAppWidgetProviderInfo(Context context, CustomAppWidget widget) {
        this.isCustomWidget = true;
        this.customWidget = widget;
        this.provider = new ComponentName(context, widget.getClass().getName());
        this.icon = widget.getIcon();
        this.label = widget.getLabel();
        this.previewImage = widget.getPreviewImage();
        this.initialLayout = widget.getWidgetLayout();
        this.resizeMode = widget.getResizeMode();
        this.spanX = widget.getSpanX();
        this.spanY = widget.getSpanY();
        this.minSpanX = widget.getMinSpanX();
        this.minSpanY = widget.getMinSpanY();
    }

    /**
     * A copy of info as a LauncherAppWidgetProviderInfo. The launcher's own widgets keep their spans;
     * a provider's spans follow its minimum (and minimum resize) size on the desktop grid when
     * context is the Launcher.
     */
    public static LauncherAppWidgetProviderInfo fromProviderInfo(Context context, AppWidgetProviderInfo info) {
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        LauncherAppWidgetProviderInfo copy = new LauncherAppWidgetProviderInfo(parcel);
        parcel.recycle();
        if (info instanceof LauncherAppWidgetProviderInfo) {
            LauncherAppWidgetProviderInfo launcherInfo = (LauncherAppWidgetProviderInfo) info;
            copy.isCustomWidget = launcherInfo.isCustomWidget;
            copy.customWidget = launcherInfo.customWidget;
            copy.spanX = launcherInfo.spanX;
            copy.spanY = launcherInfo.spanY;
            copy.minSpanX = launcherInfo.minSpanX;
            copy.minSpanY = launcherInfo.minSpanY;
        } else if (context instanceof Launcher) {
            int[] span = Launcher.computeWidgetSpan((Launcher) context, info.provider, info.minWidth, info.minHeight);
            int[] minSpan = Launcher.computeWidgetSpan((Launcher) context, info.provider,
                    Math.min(info.minWidth, info.minResizeWidth), Math.min(info.minHeight, info.minResizeHeight));
            copy.spanX = span[0];
            copy.spanY = span[1];
            copy.minSpanX = minSpan[0];
            copy.minSpanY = minSpan[1];
        }
        return copy;
    }
}
