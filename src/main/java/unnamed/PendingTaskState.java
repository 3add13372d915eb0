/*
 * Mutable state of one pending load: request, callback, result, completion hook and run flags.
 */
package unnamed;

public final class PendingTaskState {

    public boolean isCanceled;
    public BitmapRegionSource result;
    public LoadResult request;
    public ResultCallback2 callback;
    public boolean isRunning;
    public Runnable onComplete;
}
