/*
 * Runs one of three static calls chosen by kind: kind 0 and kind 1 each pick a fixed method, and
 * any other kind falls to the third. Each call casts the two stored arguments to that method's
 * parameter types, so a wrong type in either slot throws ClassCastException only when run()
 * executes.
 */
package unnamed;

import com.unity3d.mediation.LevelPlayInitListener;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public CallbackRunnable(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        int k = kind;
        Object a2 = arg2;
        Object a1 = arg1;
        switch (k) {
            case 0:
                com.ironsource.wm.e((LevelPlayInitListener) a1, (com.ironsource.fm) a2);
                break;
            case 1:
                com.ironsource.wv.g((com.ironsource.wv) a1, (String) a2);
                break;
            default:
                com.ironsource.x5.L((com.ironsource.x5) a1, (com.ironsource.xw) a2);
                break;
        }
    }
}
