package unnamed;

import android.content.IntentFilter;

import com.r.launcher.EditModePagedView;

import java.util.concurrent.Callable;

/**
 * The edit-mode page's receiver for the widgets' setup screens (its scrollTask, BroadcastDispatcher
 * kind 11, which places the widget waiting in lastClickedWidget once the photo-frame picker, the
 * free-style screen or the clock style screen answers): kind 1 registers it when the page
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
                // Flag 4 is Context.RECEIVER_NOT_EXPORTED: the setup screens' broadcasts come from this app.
                IntentFilter filter = new IntentFilter("com.xmodel.rahmen.ACTION_SELECT_RAHMEN_TO_PHOTO");
                filter.addAction("com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE");
                filter.addAction("action_clock_view_update");
                ReceiverCompat.registerReceiver(pagedView.getContext(), pagedView.scrollTask, filter, 4);
            } else {
                pagedView.getContext().unregisterReceiver(pagedView.scrollTask);
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
