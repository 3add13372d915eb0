/* Stand-in for one of the Play Billing client's internal logging records (com.google.android.gms.internal
 * .play_billing, protocol buffers that the library sends to Google), which cannot be had here: only the members
 * the app calls. zzka builds a zzkd. */
package com.google.android.gms.internal.play_billing;

public final class zzka {
    final zzkd action = new zzkd();

    public zzka zze(int type) {
        action.type = type;
        return this;
    }

    public zzka zza(zzjz origin) {
        action.origin = origin;
        return this;
    }

    public zzka zzb(zzjq result) {
        action.result = result.result;
        return this;
    }

    public zzka zzc(String source) {
        action.source = source;
        return this;
    }

    public zzka zzd(zzld broadcast) {
        action.broadcast = broadcast;
        return this;
    }
}
