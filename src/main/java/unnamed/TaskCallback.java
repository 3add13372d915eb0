package unnamed;

/**
 * Hears the state of a running task as it changes (CallbackDispatcher refreshes the watched view
 * on each change but state 3).
 */
public interface TaskCallback {
    void onStateChanged(int state);
}
