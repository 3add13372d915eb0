package unnamed;

/**
 * Receives data once it has been loaded.
 */
public interface DataLoadListener {
    void onDataLoaded(Object data);
}
