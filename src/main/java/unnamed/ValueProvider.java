/*
 * Declares a check of whether a value is accepted and a method that provides a value.
 */
package unnamed;

public interface ValueProvider {
    boolean accepts(Object value);

    Object provide();
}
