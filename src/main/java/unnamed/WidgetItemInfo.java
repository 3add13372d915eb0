/*
 * Widget entry filled from a launcher provider info: item type 5 for custom widgets and 4
 * otherwise, plus the provider's user, component, preview image and cell spans. The no-argument
 * constructor sets none of these.
 */
package unnamed;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.os.Bundle;

import com.r.launcher.LauncherAppWidgetProviderInfo;

public final class WidgetItemInfo extends ComponentItem {
    public int cellSpanX;
    public int cellSpanY;
    public AppWidgetHostView hostView;
    public Bundle options;
    public AppWidgetProviderInfo providerInfo;
    public int previewImageResId;

    public WidgetItemInfo(Context context, LauncherAppWidgetProviderInfo widgetInfo) {
        this.options = null;
        // Custom widgets are told apart from system widgets only by this flag.
        if (widgetInfo.isCustomWidget) {
            this.itemType = 5;
        } else {
            this.itemType = 4;
        }
        this.providerInfo = widgetInfo;
        LauncherWidgetManager.getInstance(context).getClass();
        this.user = UserHandleCompat.of(widgetInfo.getProfile());
        this.componentName = widgetInfo.provider;
        this.previewImageResId = widgetInfo.previewImage;
        this.spanX = widgetInfo.spanX;
        this.spanY = widgetInfo.spanY;
        this.minSpanX = widgetInfo.minSpanX;
        this.minSpanY = widgetInfo.minSpanY;
    }

    @Override
    public final String toString() {
        // Prints the component in short form, so componentName must be non-null here.
        return "Widget: " + this.componentName.toShortString();
    }

    public WidgetItemInfo() {
    }
}
