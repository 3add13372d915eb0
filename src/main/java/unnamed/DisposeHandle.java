/*
 * Exposes a single call for releasing what an implementation holds.
 */
package unnamed;

public interface DisposeHandle {
    void dispose();
}
