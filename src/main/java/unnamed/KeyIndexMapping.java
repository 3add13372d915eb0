package unnamed;

/** Maps an item key to its index, or -1 when the key is not known. */
public interface KeyIndexMapping {
    int map(Object key);
}
