package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 * A main-thread Handler's callback; kind picks the target. kind 1: a PhotoBackgroundView (the
 * roll-photos widget) whose photo load (TaskRunner3 kind 5) has finished: its list adapter is
 * filled again with the new photos.
 */
public final class HandlerCallback implements Handler.Callback {
    public final Object target;
    public final int kind;

    public HandlerCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (kind == 1) {
            PhotoBackgroundView view = (PhotoBackgroundView) target;
            CatalogAdapter adapter = view.settings;
            if (adapter != null && adapter.data instanceof ArrayList) {
                ArrayList values = (ArrayList) adapter.data;
                values.clear();
                values.addAll(view.photos);
                adapter.notifyDataSetChanged();
            }
            return true;
        }
        return false;
    }
}
