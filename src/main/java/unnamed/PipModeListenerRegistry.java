/*
 * Lets callers register and unregister a Consumer3 for picture-in-picture mode changes.
 */
package unnamed;

public interface PipModeListenerRegistry {
    void addOnPictureInPictureModeChangedListener(Consumer3 consumer);

    void removeOnPictureInPictureModeChangedListener(Consumer3 consumer);
}
