/*
 * Checked exception with a message and an optional cause; the int-code constructor drops the code.
 */
package unnamed;

public final class InputException extends Exception {
	public InputException(String s) {
		super(s);
	}

	public InputException(String s, NestedException cause) {
		super(s, cause);
	}

	public InputException(String s, int code) {
		super(s);
	}

	public InputException(String s, Throwable throwable) {
		super(s, throwable);
	}
}
