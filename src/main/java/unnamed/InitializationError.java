/*
 * Unchecked Error that passes its message and cause straight to Error.
 */
package unnamed;

public final class InitializationError extends Error {
	public InitializationError(final String s, final Throwable t) {
		super(s, t);
	}
}
