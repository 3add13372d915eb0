package unnamed;

/**
 * A piece of background work started for an owner (the LauncherModel, or a ListenerRegistry whose
 * list it recomputes). mode is the owner's state when the work began, so that a result arriving
 * after the owner moved on can be dropped; extra carries the result.
 */
public final class LauncherTask {
    public final Object owner;
    public final int mode;
    public Object extra;

    public LauncherTask(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }
}
