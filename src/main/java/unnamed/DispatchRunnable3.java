/*
 * A Runnable that, when run, hands its two stored objects to one of two static helpers, picked by
 * mode.
 */
package unnamed;

import com.ironsource.ct$a;

public final class DispatchRunnable3 implements Runnable {

    public final com.ironsource.ts primary;
    public final com.ironsource.ps secondary;
    public final int mode;

    public DispatchRunnable3(com.ironsource.ts primary, com.ironsource.ps secondary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                com.ironsource.bt.k(primary, secondary);
                return;
            // Every mode other than 0 lands here, so 1, 2 and -1 all behave alike.
            default:
                ct$a.c(primary, secondary);
        }
    }

}
