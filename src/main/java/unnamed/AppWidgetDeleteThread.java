/*
 * Releases one app widget id off the calling thread: the constructor stores the host and the item,
 * and run() passes the item's appWidgetId to deleteAppWidgetId. Each type value leads to the same
 * call, so type does not change the outcome.
 */
package unnamed;

import android.appwidget.AppWidgetHost;

public final class AppWidgetDeleteThread extends Thread {
    public final int type;
    public final LauncherAppWidgetHost host;
    public final AppWidgetItem item;

    public AppWidgetDeleteThread(LauncherAppWidgetHost launcherAppWidgetHost, AppWidgetItem appWidgetItem, int type) {
        // The name "deleteAppWidgetId" labels this thread in thread dumps and debuggers.
        super("deleteAppWidgetId");
        this.type = type;
        this.host = launcherAppWidgetHost;
        this.item = appWidgetItem;
    }

    @Override
    public final void run() {
        int i = this.type;
        AppWidgetItem appWidgetItem = this.item;
        AppWidgetHost appWidgetHost = this.host;
        switch (i) {
            case 0:
                appWidgetHost.deleteAppWidgetId(appWidgetItem.appWidgetId);
                return;
            default:
                appWidgetHost.deleteAppWidgetId(appWidgetItem.appWidgetId);
                return;
        }
    }
}
