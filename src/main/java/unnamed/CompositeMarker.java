/*
 * Marker interface extending wj6 that declares no members of its own.
 */
package unnamed;

public interface CompositeMarker extends wj6 {}
