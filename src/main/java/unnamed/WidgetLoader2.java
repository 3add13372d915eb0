package unnamed;

import com.r.launcher.LauncherModel;

import java.lang.ref.WeakReference;

/**
 * A model load task run on the loader thread. It hands its results only to callbacks that are still
 * the model's current ones, so a launcher recreated since the load began gets nothing from it.
 * pending stays true until the workspace load has finished (LauncherTask2 kind 4 clears it).
 */
public abstract class WidgetLoader2 implements Runnable {
    public final LauncherAppState app;
    public final Object dataModel;
    public final Object dispatcher;
    public final Object results;
    public volatile boolean pending = true;

    public WidgetLoader2(LauncherAppState app, Object dataModel, Object dispatcher, Object results) {
        this.app = app;
        this.dataModel = dataModel;
        this.dispatcher = dispatcher;
        this.results = results;
    }

    /** callbacks when they are still the model's current callbacks, else null. */
    public final ItemClickHandler getActiveHandler(ItemClickHandler callbacks) {
        synchronized (LauncherModel.sLock) {
            WeakReference<LauncherModel.Callbacks> current = app.model.callbacks;
            return current != null && current.get() == callbacks ? callbacks : null;
        }
    }

    public final ItemClickHandler getActiveCallbacks(ItemClickHandler callbacks) {
        return getActiveHandler(callbacks);
    }

    /** What the model holds has changed (icons, overlays): it is loaded and bound again. */
    public final void notifyChanged() {
        app.model.startLoader();
    }
}
