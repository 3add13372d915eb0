package unnamed;

/**
 * Marker type for callbacks; EmptyCallback2 implements it without members.
 */
public interface CallbackMarker {
}
