package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * The links a running fingerprint scan keeps: its context, its listener and the handler that
 * delivers to it. The owner clears them when the screen goes away.
 */
public final class FingerprintState {
    public Context context;
    public Object listener;
    public Handler handler;

    public FingerprintState(Context context, Object listener, Handler handler) {
        this.context = context;
        this.listener = listener;
        this.handler = handler;
    }
}
