/*
 * A subtype of IndexedList that declares no members of its own.
 */
package unnamed;

public interface ColorSwatchSource extends IndexedList {
}
