/* Stand-in for the Play Billing client's internal logger (com.google.android.gms.internal.play_billing),
 * which cannot be had here: only the members the app calls; messages go to the Android log. */
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zzc {
    private zzc() {
    }

    /** Logs a verbose message. */
    public static void zzm(String tag, String message) {
        Log.v(tag, message);
    }

    /** Logs a warning with its cause. */
    public static void zzo(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
