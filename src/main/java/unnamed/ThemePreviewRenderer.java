package unnamed;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hands a rendered launcher preview to the view that shows it (IconLoadTask2 kinds 1 and 2):
 * previews are kept by key in previewViews; a destroy asked for while a request is pending runs
 * once the preview has been attached.
 */
public final class ThemePreviewRenderer {
    public static final HashMap previewViews = new HashMap();

    public final AtomicBoolean requestPending = new AtomicBoolean();
    public ViewGroup host;
    public Message callbackMessage;
    public String previewKey;
    public boolean destroyRequested;

    /** Puts view into the host, in place of what it showed. */
    public void attachPreview(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        host.removeAllViews();
        host.addView(view);
    }

    /** Drops the preview and lets go of the host. */
    public void destroy() {
        previewViews.remove(previewKey);
        if (host != null) {
            host.removeAllViews();
        }
        host = null;
        destroyRequested = false;
    }
}
