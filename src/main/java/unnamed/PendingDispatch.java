package unnamed;

/**
 * Holds the handler that BackgroundTask kind 4 hands an index and a payload to, on the thread the
 * task runs on.
 */
public class PendingDispatch {
    public Handler handler;

    public interface Handler {
        void dispatch(int index, Object payload);
    }
}
