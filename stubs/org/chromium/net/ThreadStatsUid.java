package org.chromium.net;

import android.net.TrafficStats;

import java.lang.reflect.Method;

/**
 * Stand-in for Cronet's ThreadStatsUid (its implementation jar is not served; cronet-api lacks it).
 * Tags the current thread's network traffic with a UID through TrafficStats' hidden
 * setThreadStatsUid/clearThreadStatsUid (reached by reflection; fails with an exception where the
 * platform does not offer them).
 */
public final class ThreadStatsUid {
    private ThreadStatsUid() {
    }

    public static void set(int uid) {
        invoke("setThreadStatsUid", new Class[] {int.class}, uid);
    }

    public static void clear() {
        invoke("clearThreadStatsUid", new Class[0]);
    }

    private static void invoke(String name, Class[] types, Object... args) {
        try {
            Method method = TrafficStats.class.getMethod(name, types);
            method.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("TrafficStats." + name + " unavailable", e);
        }
    }
}
