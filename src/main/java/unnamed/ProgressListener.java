package unnamed;

/**
 * Hides the progress shown while work runs.
 */
public interface ProgressListener {
    void hideProgress();
}
