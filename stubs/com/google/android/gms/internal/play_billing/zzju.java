/* Stand-in for one of the Play Billing client's internal logging records (com.google.android.gms.internal
 * .play_billing, protocol buffers that the library sends to Google), which cannot be had here: only the members
 * the app calls. zzju is a logged billing result; zzjq its builder. */
package com.google.android.gms.internal.play_billing;

public final class zzju {
    public int responseCode;
    public String debugMessage;

    public static zzjq zza() {
        return new zzjq();
    }
}
