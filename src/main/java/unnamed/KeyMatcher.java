package unnamed;

/**
 * Tells whether two items stand for the same thing.
 */
public interface KeyMatcher {
    boolean isSameKey(Object first, Object second);
}
