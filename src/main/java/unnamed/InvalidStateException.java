/*
 * Checked exception that declares no fields and no constructors of its own.
 */
package unnamed;

public final class InvalidStateException extends Exception {
}
