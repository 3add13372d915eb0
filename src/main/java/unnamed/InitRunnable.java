/*
 * Defers a LevelPlay initialization call into a Runnable: run() forwards the stored request,
 * settings, context, sdkConfig and listener to one of two static entry points, chosen by kind.
 */
package unnamed;

import android.content.Context;

import com.ironsource.wm$a;
import com.ironsource.wm$b;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

public final class InitRunnable implements Runnable {
    public final LevelPlayInitRequest initRequest;
    public final com.ironsource.ib sdkConfig;
    public final LevelPlayInitListener initListener;
    public final Context context;
    public final com.ironsource.ns settings;
    public final int kind;

    public InitRunnable(LevelPlayInitRequest levelPlayInitRequest, com.ironsource.ns settings, Context context, com.ironsource.ib sdkConfig, LevelPlayInitListener levelPlayInitListener, int kind) {
        this.kind = kind;
        this.initRequest = levelPlayInitRequest;
        this.settings = settings;
        this.context = context;
        this.sdkConfig = sdkConfig;
        this.initListener = levelPlayInitListener;
    }

    @Override
    public final void run() {
        // A kind of 0 calls wm$a.b; every other value calls wm$b.c with the same arguments.
        switch (this.kind) {
            case 0:
                wm$a.b(this.initRequest, this.settings, this.context, this.sdkConfig, this.initListener);
                return;
            default:
                wm$b.c(this.initRequest, this.settings, this.context, this.sdkConfig, this.initListener);
                return;
        }
    }
}
