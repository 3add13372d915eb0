package unnamed;

import android.content.IntentFilter;

import com.r.launcher.EditModePagedView;

import java.util.concurrent.Callable;

/**
 * The edit-mode page's receiver for the photo-frame picker (its scrollTask, BroadcastDispatcher
 * kind 11, which places the frame widget once a photo is chosen): kind 1 registers it when the page
 * is set up, kind 0 unregisters it when the page is detached. Both run on the main thread; failures
 * (already registered, never registered) are ignored.
 */
public final class EditModeTask implements Callable<Object> {
    public final EditModePagedView pagedView;
    public final int kind;

    public EditModeTask(EditModePagedView pagedView, int kind) {
        this.pagedView = pagedView;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        try {
            if (kind == 1) {
                // Flag 4 is Context.RECEIVER_NOT_EXPORTED: the picker's broadcast comes from this app.
                ReceiverCompat.registerReceiver(pagedView.getContext(), pagedView.scrollTask, new IntentFilter("com.xmodel.rahmen.ACTION_SELECT_RAHMEN_TO_PHOTO"), 4);
            } else {
                pagedView.getContext().unregisterReceiver(pagedView.scrollTask);
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
