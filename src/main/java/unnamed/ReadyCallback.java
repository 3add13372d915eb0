package unnamed;

/** Told once something it waited for is ready. */
public interface ReadyCallback {
    void onReady();
}
