package unnamed;

import android.util.Log;

/** Reports a value the code cannot handle (such as an unknown item type); the caller then drops the item. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(int value, String message) {
        Log.e("ErrorReporter", message + value);
    }
}
