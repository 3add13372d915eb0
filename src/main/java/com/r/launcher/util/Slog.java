package com.r.launcher.util;

import java.util.HashMap;

import unnamed.LauncherHelper2;

/**
 * Standard logger class, kept to a minimum: all logging is happening only if debugEnabled = true
 */
public class Slog {

    public static boolean debugEnabled = false;

    static {
        new HashMap<>();
    }

    /**
     * This does nothing unless debugEnabled is set. Write failures are printed, never thrown to
     * the caller.
     */
    public static void log(String tag, String message) {
        if (!debugEnabled) {
            return;
        }

        try {
            LauncherHelper2.writeDebugLog(tag + "::" + message);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
