/*
 * Converts a mark from SystemClock.elapsedRealtimeNanos into the milliseconds elapsed since; for
 * example, a mark 2,500,000 ns old gives 2.5.
 */
package unnamed;

import android.os.SystemClock;

public abstract class TimeUtils {
    public static final double NANOS_TO_MILLIS = 1 / Math.pow(10, 6);
    public static final int NO_FLAGS = 0;

    public static double elapsedMillis(long timeMark) {
        return (SystemClock.elapsedRealtimeNanos() - timeMark) * NANOS_TO_MILLIS;
    }
}
