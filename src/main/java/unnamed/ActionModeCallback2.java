package unnamed;

/**
 * Waits for the billing client's connection on behalf of a BillingManager: once set up with code 0
 * the manager is marked ready and the pending task runs; a lost connection marks it not ready.
 */
public final class ActionModeCallback2 implements BillingClientStateListener {
    public final BillingManager manager;
    public final Runnable task;
    /** Set once the setup callback has run the task, so a repeated callback does not run it twice. */
    public boolean done;

    public ActionModeCallback2(BillingManager manager, Runnable task, boolean done) {
        this.manager = manager;
        this.task = task;
        this.done = done;
    }

    @Override
    public void onBillingSetupFinished(bt result) {
        if (result.a == 0) {
            manager.isReady = true;
            if (!done && task != null) {
                done = true;
                task.run();
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        manager.isReady = false;
    }
}
