package unnamed;

import android.util.Log;

/** Logs errors that the callers go on from, and turns failed view-model creation into an error. */
public final class ErrorLogger {
    private static final String TAG = "Launcher";

    private ErrorLogger() {
    }

    public static void log(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }

    /** Throws: the message followed by the class that could not be created, caused by e. */
    public static void throwCreationError(String message, Class cls, Exception e) {
        throw new RuntimeException(message + cls, e);
    }

    /** Throws t as it is, checked or not, as Kotlin rethrows a caught exception. */
    public static void rethrow(Throwable t) {
        ErrorLogger.<RuntimeException>throwAs(t);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwAs(Throwable t) throws T {
        throw (T) t;
    }
}
