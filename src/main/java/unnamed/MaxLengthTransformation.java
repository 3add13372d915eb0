/*
 * Subclass of ActivityUtils2 that declares no members of its own.
 */
package unnamed;

public final class MaxLengthTransformation extends ActivityUtils2 {
}
