/*
 * Two shared SortOrder constants: ascending is built with 1 and descending with 0.
 */
package unnamed;

public interface DirectionConstants {
    SortOrder ascending = new SortOrder(1);
    SortOrder descending = new SortOrder(0);
}
