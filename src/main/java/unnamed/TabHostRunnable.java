/*
 * Runs one of two deferred tab host tasks, chosen by mode. Mode 0 requests a new layout for the
 * tab widget and sets the tabs container fully opaque. Any other mode reloads the recent apps list
 * in the content paged view, using its column count and current app list.
 */
package unnamed;

import com.r.launcher.AppsCustomizePagedView;
import com.r.launcher.AppsCustomizeTabHost;

import java.util.ArrayList;

public final class TabHostRunnable implements Runnable {
    public final int mode;
    public final AppsCustomizeTabHost tabHost;

    public TabHostRunnable(AppsCustomizeTabHost appsCustomizeTabHost, int i) {
        this.mode = i;
        this.tabHost = appsCustomizeTabHost;
    }

    @Override
    public final void run() {
        int i = this.mode;
        AppsCustomizeTabHost appsCustomizeTabHost = this.tabHost;
        switch (i) {
            case 0:
                appsCustomizeTabHost.tabWidget.requestLayout();
                appsCustomizeTabHost.tabsContainer.setAlpha(1.0f);
                return;
            default:
                AppsCustomizePagedView appsCustomizePagedView = appsCustomizeTabHost.contentPagedView;
                // A tab host without a content paged view skips the reload and does nothing.
                if (appsCustomizePagedView != null) {
                    try {
                        ArrayList arrayList = appsCustomizePagedView.appList;
                        appsCustomizePagedView.loadRecentApps(appsCustomizePagedView.cellCountX, arrayList, true);
                        return;
                    } catch (Exception unused) {
                        // Any exception during the reload leaves an empty recent items list
                        // instead of propagating out of run.
                        appsCustomizePagedView.recentItems = new ArrayList();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
