package unnamed;

/**
 * Tests a primitive int, so no Integer boxing is needed as it would be with Predicate<Integer>.
 */
public interface IntPredicate {
    /**
     * Evaluates this predicate on the given argument.
     *
     * @param value the input argument
     * @return {@code true} if the input argument matches the predicate,
     * otherwise {@code false}
     */
    boolean test(int value);
}
