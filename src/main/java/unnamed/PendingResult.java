package unnamed;

/**
 * The state of a future that is completed by compare-and-set: the value (null while pending),
 * the stack of listeners to run on completion and the stack of waiting threads. The helpers
 * extending CommonUtils2 (QueueStateUpdater) swap these fields.
 */
public class PendingResult {
    public volatile Object value;
    public volatile ListenerNode listeners;
    public volatile ThreadNode waiters;
}
