/*
 * Static helpers, each raising one exception type with its message. asExitInfo alone only casts
 * its argument. Checked exceptions go through rethrow, so those methods declare no throws clause,
 * while failChecked declares ParseFailureException.
 */
package unnamed;

import android.app.ApplicationExitInfo;


import java.security.GeneralSecurityException;

import kotlin.NoWhenBranchMatchedException;

/**
 * Static helpers that always throw, so a caller can raise an exception in one call. (Its Tink key
 * parser part, a copy of tink-android's own, waits in ThrowHelperTinkParser, out of the build.)
 */
public final class ThrowHelper {
    /**
     * Throws ClassCastException if value is not an ApplicationExitInfo; null passes through as
     * null.
     */
    public static ApplicationExitInfo asExitInfo(Object value) {
        return (ApplicationExitInfo) value;
    }

    public static void failAssertionEmpty() {
        throw new AssertionError();
    }

    public static void failAssertionWithCause(String message, Throwable cause) {
        throw new AssertionError(message, cause);
    }

    public static void failCause(Throwable cause) {
        throw new IllegalStateException(cause);
    }

    public static void failChecked() throws ParseFailureException {
        throw new ParseFailureException();
    }

    public static void failClassCast() {
        throw new ClassCastException();
    }

    /**
     * The checked Exception is caught at once and passed to rethrow, so the caller gets the
     * original Exception though the method declares none. failLibrary and the two failSecurity
     * methods work the same way.
     */
    public static void failException(String message) {
        try {
            throw new Exception(message);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * A format string that does not fit args can fail inside String.format with its own exception,
     * before the ArrayIndexOutOfBoundsException.
     */
    public static void failFormat(String format, Object[] args) {
        String message = String.format(format, args);
        throw new ArrayIndexOutOfBoundsException(message);
    }

    public static void failIllegalState() {
        throw new IllegalStateException();
    }

    public static void failIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void failLength(int length, int limit) {
        // Length and limit are appended with nothing between them: 10 and 5 give "Length too
        // large: 105".
        String message = "Length too large: " + length + limit;
        throw new IllegalArgumentException(message);
    }

    public static void failLibrary(String message) {
        try {
            throw new com.google.protobuf.InvalidProtocolBufferException(message);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void failNoWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void failNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void failRuntime(String message) {
        throw new RuntimeException(message);
    }

    public static void failSecurity(String message) {
        try {
            throw new GeneralSecurityException(message);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void failSecurityWithCause(String message, Throwable cause) {
        try {
            throw new GeneralSecurityException(message, cause);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void failState(Object value) {
        // A null value throws NullPointerException from toString instead.
        throw new IllegalStateException(value.toString());
    }

    public static void failUnsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * prefix, first and second are joined back to back, e.g. "bad: ", 3, "x" gives "bad: 3x".
     * failWithParts yields the same exception.
     */
    public static void failWithDetail(String prefix, Object first, Object second) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void failWithParts(String prefix, Object first, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(message);
    }

    public static void failWrapped(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call and the erased cast checks nothing, so
        // any throwable, checked or not, leaves unchanged. The return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }

}
