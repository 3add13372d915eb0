/*
 * Predicate on a string: accept returns whether the text passes.
 */
package unnamed;

public interface StringFilter {
    boolean accept(String text);
}
