/*
 * A single-method interface that returns a long on each call to get.
 */
package unnamed;

public interface LongProvider {
    long get();
}
