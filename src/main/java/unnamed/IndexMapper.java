/*
 * Declares conversions of an index to and from start-relative and end-relative positions.
 */
package unnamed;

public interface IndexMapper {
    int toStart(int index);

    int toEnd(int index);

    int fromStart(int index);

    int fromEnd(int index);
}
