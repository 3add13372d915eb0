/*
 * Interface for objects that expose a Cleanable delegate.
 */
package unnamed;

public interface DelegateHolder {

    Cleanable getDelegate();
}
