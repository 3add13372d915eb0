/*
 * Implements Marker and adds no members of its own.
 */
package unnamed;

public final class DefaultMarker implements Marker {
}
