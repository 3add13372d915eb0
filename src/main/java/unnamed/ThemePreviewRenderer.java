package unnamed;

import android.os.Message;
import android.view.SurfaceControlViewHost;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shows a laid-out workspace preview in the surface host of a preview request. IconLoadTask2 kind 1
 * stores each preview root in previewViews under its key and sends "workspace_update_immediately";
 * the renderer of that key then attaches the view, either from that broadcast (ReceiverDispatcher) or
 * once its host is ready (IconLoadTask2 kind 2). requestPending is set while a request waits.
 */
public final class ThemePreviewRenderer {
    public static final HashMap<Object, View> previewViews = new HashMap<>();

    public Object previewKey;
    public final AtomicBoolean requestPending = new AtomicBoolean();
    public SurfaceControlViewHost host;
    public Message callbackMessage;
    /** A destroy asked for while a request was pending; it runs once the preview is attached. */
    public boolean destroyRequested;

    /** Puts view into the host at its measured size, taking it from any earlier parent. */
    public void attachPreview(View view) {
        if (host == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        host.setView(view, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** Releases the host and forgets this key's preview. */
    public void destroy() {
        destroyRequested = false;
        if (host != null) {
            host.release();
            host = null;
        }
        previewViews.remove(previewKey);
    }
}
