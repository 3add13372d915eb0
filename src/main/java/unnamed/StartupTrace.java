package unnamed;

import android.util.Log;

/**
 * Traces the application's start: init hands it the stats it writes to and whether tracing is on;
 * record keeps how long Application.onCreate took, and only while tracing is on.
 */
public final class StartupTrace {
    public static StartupStats stats;
    public static boolean enabled;

    private StartupTrace() {
    }

    public static void init(StartupStats s, boolean on) {
        stats = s;
        enabled = on;
    }

    public static void record(long appCreateMs) {
        if (!enabled || stats == null) {
            return;
        }
        stats.durations.put("App.onCreate", appCreateMs);
        Log.d("StartupStats", "App.onCreate " + appCreateMs + "ms");
    }
}
