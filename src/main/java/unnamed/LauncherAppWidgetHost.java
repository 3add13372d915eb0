package unnamed;

import android.appwidget.AppWidgetHost;
import android.content.Context;

/** The launcher's host of app widgets; the ids it allocates are the widgets placed on its screens. */
public class LauncherAppWidgetHost extends AppWidgetHost {
    public static final int APPWIDGET_HOST_ID = 1024;

    public LauncherAppWidgetHost(Context context, int hostId) {
        super(context, hostId);
    }
}
