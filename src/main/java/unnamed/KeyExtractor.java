package unnamed;

/**
 * Gives the key an item is grouped or compared by.
 */
public interface KeyExtractor {
    Object extractKey(Object item);
}
