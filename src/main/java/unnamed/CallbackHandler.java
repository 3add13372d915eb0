/*
 * Handler whose constructor picks one of two roles. Mode 0 relays dialog button and dismiss
 * messages. Mode 1 redraws a GIF drawable that is held only weakly, so the drawable can be
 * collected while messages are still queued; handling then stops quietly once get returns null.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class CallbackHandler extends Handler {
    public WeakReference ref;
    public final int mode;

    /**
     * Mode 0 binds to the calling thread's looper and leaves ref unset. ref must hold the dialog
     * before any button message arrives, or the get call throws.
     */
    public CallbackHandler() {
        super();
        this.mode = 0;
    }

    /**
     * Mode 1 always posts on the main looper, so redraws run on the UI thread.
     */
    public CallbackHandler(pl.droidsonroids.gif.GifDrawable drawable) {
        super(Looper.getMainLooper());
        this.mode = 1;
        this.ref = new WeakReference<>(drawable);
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (this.mode) {
            case 0:
                // Button messages carry their click listener, dismiss messages carry the dialog
                if (msg.what != -3 && msg.what != -2 && msg.what != -1) {
                    // Codes -1, -2 and -3 match DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE
                    // and BUTTON_NEUTRAL. Code 1 dismisses, and any other code is ignored.
                    if (msg.what == 1) {
                        ((DialogInterface) msg.obj).dismiss();
                        return;
                    }
                    return;
                } else {
                    ((DialogInterface.OnClickListener) msg.obj).onClick((DialogInterface) this.ref.get(), msg.what);
                    return;
                }
            default:
                pl.droidsonroids.gif.GifDrawable drawable = (pl.droidsonroids.gif.GifDrawable) this.ref.get();
                if (drawable != null) {
                    // Code -1 asks the drawable to redraw itself through invalidateSelf.
                    if (msg.what == -1) {
                        drawable.invalidateSelf();
                        return;
                    }
                    Iterator it = drawable.h.iterator();
                    if (it.hasNext()) throw StringUtils.iteratorError(it);
                    return;
                }
                return;
        }
    }
}
