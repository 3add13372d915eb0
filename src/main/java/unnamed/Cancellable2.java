/*
 * Declares a single no-argument cancel operation, with no result, for implementers to supply.
 */
package unnamed;

public interface Cancellable2 {
    void cancel();
}
