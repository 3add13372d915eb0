package unnamed;

import android.util.Log;

import com.r.launcher.LauncherModel;

/**
 * Runs on the worker: the item a view was given must be the one the model holds under its id.
 * A different object under the same id means two copies of one item; that is logged with where
 * the view got it.
 */
public final class ItemCheckTask implements Runnable {
    public final long itemId;
    public final ItemInfo2 item;
    public final StackTraceElement[] stackTrace;

    public ItemCheckTask(long itemId, ItemInfo2 item, StackTraceElement[] stackTrace) {
        this.itemId = itemId;
        this.item = item;
        this.stackTrace = stackTrace;
    }

    @Override
    public void run() {
        LauncherAppState app = LauncherAppState.INSTANCE;
        if (app == null) {
            return;
        }
        synchronized (LauncherModel.sLock) {
            for (ItemInfo2 modelItem : app.model.workspaceItems) {
                if (modelItem.id == itemId && modelItem != item) {
                    RuntimeException e = new RuntimeException("item info for id=" + itemId
                            + " doesn't match the model's: " + item + " vs " + modelItem);
                    e.setStackTrace(stackTrace);
                    Log.e("Launcher.Model", e.getMessage(), e);
                    return;
                }
            }
        }
    }
}
