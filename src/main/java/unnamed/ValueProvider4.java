/*
 * Single-method supplier returning an untyped value from each get call.
 */
package unnamed;

public interface ValueProvider4 {
    Object get();
}
