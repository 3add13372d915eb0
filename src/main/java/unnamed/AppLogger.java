package unnamed;

import android.util.Log;

/**
 * The app's log front: tag names the part that logs next. The release build keeps the calls but
 * not their messages, so log, e and w have nothing to write beyond the tag they were given.
 */
public final class AppLogger {
    private static final ThreadLocal<String> currentTag = new ThreadLocal<>();

    private AppLogger() {
    }

    /** The shared logger, for callers that log through an instance: log(tag) is tag(tag) then log(). */
    public static final AppLogger instance = new AppLogger();

    public void log(String tag) {
        tag(tag);
        log();
    }

    /** Sets the tag of this thread's next log call. */
    public static void tag(String tag) {
        currentTag.set(tag);
    }

    public static void log() {
        currentTag.remove();
    }

    public static void e() {
        currentTag.remove();
    }

    /** A warning from the part named tag. */
    public static void w(String tag) {
        Log.w(tag, "warning");
    }
}
