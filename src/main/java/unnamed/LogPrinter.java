/*
 * Joins any values, separated by spaces, into one debug line under the LiveEffect tag.
 */
package unnamed;

import android.util.Log;

/** Debug log lines of the live-effect views. */
public final class LogPrinter {
    public static void print(Object... args) {
        // The string is built only when DEBUG logging is enabled for that tag.
        if (Log.isLoggable("LiveEffect", Log.DEBUG)) {
            StringBuilder sb = new StringBuilder();
            for (Object arg : args) {
                sb.append(arg).append(' ');
            }
            Log.d("LiveEffect", sb.toString().trim());
        }
    }
}
