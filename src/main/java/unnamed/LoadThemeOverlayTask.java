/*
 * Task that reloads the icon cache's overlay packages from the preview preference, then notifies
 * listeners and queues follow-up work. The clear and the reapply happen under the icon cache's
 * lock, and the notification and scheduling come after the lock is released. The fields at the end
 * hold the preview that this task's follow-up work reads.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class LoadThemeOverlayTask extends WidgetLoader2 {

    /** The context of the preview (its class was named LoadRequest, a Glide name, by mistake). */
    public final Context request;
    public final Object themeService;

    public LoadThemeOverlayTask(
            Object themeService,
            LauncherAppState app,
            Object dispatcher,
            Context request) {
        // Passes the app and dispatcher to the base loader, with nulls for its other two
        // arguments.
        super(app, null, dispatcher, null);
        this.themeService = themeService;
        this.request = request;
    }

    @Override
    public final void run() {
        // The app state is looked up again from the preview context rather than taken from the
        // constructor argument.
        LauncherAppState app = LauncherAppState.getInstance(this.request);
        IconCache iconCache = app.iconCache;
        // Code that synchronizes on the same cache never sees the overlay list half cleared or
        // half applied.
        synchronized (iconCache) {
            ArrayList overlays = iconCache.overlayPackages;
            if (overlays != null) {
                // Emptied first so the preference's packages replace the old entries instead of
                // adding to them. A null list is skipped.
                overlays.clear();
            }
            // If the preference is absent, the JSON text "{}" is applied.
            iconCache.applyOverlayPackages(
                    Utilities.getLauncherPrefs(iconCache.context)
                            .getString("theme_customization_overlay_packages_preview", "{}"));
        }


        this.notifyChanged();
        // Runs a kind-1 MultiTaskRunnable3 on the default executor with this task and the preview
        // context.
        AppExecutors.DEFAULT.execute(
                new MultiTaskRunnable3(1, this, request)
        );


    }



    // --- the launcher preview this task loads (read by IconLoadTask2 kind 1) ---
    public ThemePreviewParams params;
    public WorkspaceLayout layoutData;
    public android.util.ArrayMap widgetViews;
}
