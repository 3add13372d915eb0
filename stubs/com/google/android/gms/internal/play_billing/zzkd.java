/* Stand-in for one of the Play Billing client's internal logging records (com.google.android.gms.internal
 * .play_billing, protocol buffers that the library sends to Google), which cannot be had here: only the members
 * the app calls. zzkd is a logged action; zzka its builder. */
package com.google.android.gms.internal.play_billing;

public final class zzkd {
    public int type;
    public zzjz origin;
    public zzju result;
    public String source;
    public zzld broadcast;

    public static zzka zza() {
        return new zzka();
    }
}
