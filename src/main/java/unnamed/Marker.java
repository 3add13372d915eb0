package unnamed;

/**
 * Marker type; implementers such as DefaultMarker add no members.
 */
public interface Marker {
}
