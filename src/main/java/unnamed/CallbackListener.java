package unnamed;

/**
 * Marker type for callback listeners; EmptyCallback implements it without members.
 */
public interface CallbackListener {
}
