/*
 * Measures how long a named task took by pairing startTimer with logElapsed under the same string
 * key. logElapsed turns the time since the stored start into a map of whole seconds and the
 * platform SDK level. When its flag is set, the map is built only about once in ten calls.
 */
package unnamed;

import android.os.Build;

import java.util.HashMap;
import java.util.Random;

public abstract class ElapsedTimeTracker {
    /**
     * Start time in milliseconds for each running key; an entry is removed after each logElapsed
     * call.
     */
    public static final HashMap startTimes;

    static {
        new HashMap<>();
        startTimes = new HashMap<>();
        new HashMap<>();
    }

    public static void logElapsed(String str, boolean z) {
        Long l = (Long) startTimes.get(str);
        // A key that was never started, or was already logged, gives no result here.
        if (l != null) {
            long currentTimeMillis = System.currentTimeMillis() - l.longValue();
            // With z false the map is always built; with z true only when nextInt(10) returns 0,
            // about 10% of calls.
            if (!z || new Random().nextInt(10) == 0) {
                HashMap hashMap = new HashMap();
                StringBuilder sb = new StringBuilder();
                // Rounds up past whole seconds: 2500 ms gives 2500 / 1000 = 2, plus 1, so "3"; 0
                // ms gives "1".
                sb.append(((int) (currentTimeMillis / 1000)) + 1);
                hashMap.put("last_sec", sb.toString());
                StringBuilder sb2 = new StringBuilder();
                sb2.append(Build.VERSION.SDK_INT);
                hashMap.put("android_version", sb2.toString());
            }
        }
        // Removed whether or not a start time was found, so a second logElapsed for the same key
        // finds nothing.
        startTimes.remove(str);
    }

    public static void startTimer(String str) {
        startTimes.put(str, Long.valueOf(System.currentTimeMillis()));
    }
}
