/*
 * Gives access to a stored Throwable through one getter.
 */
package unnamed;

public interface ErrorHolder {
   Throwable getError();
}
