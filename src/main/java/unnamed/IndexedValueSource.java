/*
 * Supplies an object for an integer index through its single get method.
 */
package unnamed;

/**
 * Indexed-value source.
 */
public interface IndexedValueSource {
    Object get(int i);
}
