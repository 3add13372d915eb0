package unnamed;

/**
 * What SuperFolderWidget2 hands IconInfo2.submitLoad when the app icons are not loaded yet: the
 * load reports back to this listener, and running it runs the widget's icon task (kind 2).
 */
public final class ObserverHandle implements IconLoadListener, Runnable, IconApplyListener {
    public final Runnable task;
    public final int kind;

    public ObserverHandle(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }

    // --- the load's report (LongPressRunnable kind 5) runs the widget's icon task.
    @Override
    public void applyAppIconsToWidget() {
        run();
    }
}
