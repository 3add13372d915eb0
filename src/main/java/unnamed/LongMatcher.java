package unnamed;

/**
 * A test on a primitive long value, with no boxed Long involved.
 */
public interface LongMatcher {

    /**
     * Returns whether the given value matches.
     */
    boolean matches(long k);
}
