/*
 * Runnable that forwards an init listener together with its init info and state objects to one of
 * two static handlers. Kind picks the handler: 0 goes to wm$a.c and any other value goes to
 * wm$b.b. All three values are fixed at construction, so the runnable can be posted and run later
 * on any thread.
 */
package unnamed;

import com.ironsource.wm$a;
import com.ironsource.wm$b;
import com.unity3d.mediation.LevelPlayInitListener;

public final class InitCallbackRunnable implements Runnable {

    /**
     * Only 0 is told apart in run; every other value takes the default branch.
     */
    public final int kind;
    public final LevelPlayInitListener listener;
    public final com.ironsource.ib initInfo;
    public final com.ironsource.ps initState;

    public InitCallbackRunnable(LevelPlayInitListener levelPlayInitListener, com.ironsource.ib initInfo, com.ironsource.ps initState, int kind) {
        this.kind = kind;
        this.listener = levelPlayInitListener;
        this.initInfo = initInfo;
        this.initState = initState;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.ironsource.ib info = this.initInfo;
                com.ironsource.ps state = this.initState;
                wm$a.c(this.listener, info, state);
                return;
            default:
                com.ironsource.ib info2 = this.initInfo;
                com.ironsource.ps state2 = this.initState;
                wm$b.b(this.listener, info2, state2);
                return;
        }
    }
}
