/*
 * Lets callers add and remove a callback for multi-window mode changes.
 */
package unnamed;

public interface MultiWindowModeSource {
    public void addOnMultiWindowModeChangedListener(Consumer3 multiWindowModeCallback);

    public void removeOnMultiWindowModeChangedListener(Consumer3 multiWindowModeCallback);
}
