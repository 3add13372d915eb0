package unnamed;

/**
 * Told a status code; DispatchRunnable2 (kind 4) hands it its argument on the thread it runs on.
 */
public interface StatusListener {
    void onStatus(int status);
}
