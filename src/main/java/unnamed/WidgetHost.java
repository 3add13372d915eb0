/*
 * AppWidgetHost that makes every widget view a LauncherWidgetView built from the owner given at
 * construction.
 */
package unnamed;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

public final class WidgetHost extends AppWidgetHost {
    public final LauncherPreviewContext owner;

    public WidgetHost(final LauncherPreviewContext owner, final Context context) {
        // 1024 is the host id.
        super(context, 1024);
        this.owner = owner;
    }

    @Override
    public final AppWidgetHostView onCreateView(final Context context, final int n, final AppWidgetProviderInfo appWidgetProviderInfo) {
        // The context, widget id and provider info passed in are not used; only owner shapes the
        // view.
        return new LauncherWidgetView(this.owner);
    }
}
