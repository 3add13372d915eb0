package unnamed;

/**
 * Told how a reconnection of the billing service ended.
 */
public interface ReconnectCallback {
    void onReconnectFinished(bt result);

    void onReconnectFailed();
}
