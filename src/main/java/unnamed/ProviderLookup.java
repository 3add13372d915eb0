/*
 * Single-method lookup that resolves a string key to a Continuation3.
 */
package unnamed;

public interface ProviderLookup {
    Continuation3 lookup(String key);
}
