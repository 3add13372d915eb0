/*
 * Provides error helpers for billing logging: a short class-and-message summary of an exception,
 * and a helper that throws IllegalArgumentException.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.common.base.Strings;

public abstract class ErrorUtils {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        int i = BillingConstants.DEFAULT_VALUE;
    }

    public static String truncatedExceptionInfo(Exception exception) {
        if (exception == null) {
            return null;
        }
        try {
            String str = exception.getClass().getSimpleName() + ":" + Strings.nullToEmpty(exception.getMessage());
            // Keeps at most 40 characters, so a 55-character summary is cut to its first 40. A
            // null message becomes empty through Strings.nullToEmpty. Any failure is logged and
            // gives null.
            return str.length() > 40 ? str.substring(0, 40) : str;
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to get truncated exception info", th);
            return null;
        }
    }

    /** Throws IllegalArgumentException with prefix, the value and suffix as its message. */
    public static void illegalArgument(String prefix, Object value, String suffix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }
}
