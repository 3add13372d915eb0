/*
 * Runnable that forwards its owner and task to one of two static methods of xm, picked by mode.
 */
package unnamed;

public final class DelegatingRunnable implements Runnable {
    public final int mode;
    public final com.ironsource.xm owner;
    public final Runnable task;

    public DelegatingRunnable(com.ironsource.xm report, Runnable runnable, int mode) {
        this.mode = mode;
        owner = report;
        task = runnable;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Runnable task = this.task;
        com.ironsource.xm owner = this.owner;
        // Mode 0 calls xm.c; any other mode calls xm.d, each time with owner and task.
        switch (mode) {
            case 0:
                com.ironsource.xm.c(owner, task);
                break;
            default:
                com.ironsource.xm.d(owner, task);
                break;
        }
    }
}
