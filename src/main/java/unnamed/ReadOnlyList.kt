/*
 * Marker interface that adds no members to a list of nullable values.
 */
package unnamed

interface ReadOnlyList : List<Any?>
