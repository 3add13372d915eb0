/*
 * Exposes a single shared companion instance as a constant on the interface.
 */
package unnamed;

public interface Defaults5 {
    Defaults5Companion Companion = Defaults5Companion.INSTANCE;
}
