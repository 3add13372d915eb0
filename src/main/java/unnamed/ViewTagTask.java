package unnamed;

/**
 * The tag keys IconLoadTask2 kind 20 works with: timeKey gets the current time on each view,
 * clearKey is cleared; -1 turns a step off.
 */
public final class ViewTagTask {
    public final int timeKey;
    public final int clearKey;

    public ViewTagTask(int timeKey, int clearKey) {
        this.timeKey = timeKey;
        this.clearKey = clearKey;
    }
}
