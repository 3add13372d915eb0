/*
 * AppWidgetHost whose onCreateView ignores the widget id and provider info and returns a new
 * WhatsAppWidgetHostView on each call. Before returning the view, it gives the view an empty
 * textItems list.
 */
package unnamed;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import java.util.ArrayList;

public final class PreviewAppWidgetHost extends AppWidgetHost {
    public PreviewAppWidgetHost(Context context, int i) {
        super(context, i);
    }

    @Override // android.appwidget.AppWidgetHost
    public final AppWidgetHostView onCreateView(Context context, int i, AppWidgetProviderInfo appWidgetProviderInfo) {
        WhatsAppWidgetHostView whatsAppWidgetHostView = new WhatsAppWidgetHostView(context);
        whatsAppWidgetHostView.textItems = new ArrayList<>();
        return whatsAppWidgetHostView;
    }
}
