package unnamed;

/**
 * Told when the selection of an app list changes, so the screen can show the new count.
 */
public interface SelectionCallback {
    void updateSelectionCount();
}
