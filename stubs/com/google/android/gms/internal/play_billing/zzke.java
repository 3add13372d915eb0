/* Stand-in for one of the Play Billing client's internal logging records (com.google.android.gms.internal
 * .play_billing, protocol buffers that the library sends to Google), which cannot be had here: only the members
 * the app calls. zzke builds a zzkg. */
package com.google.android.gms.internal.play_billing;

public final class zzke {
    int code;
    long value;

    public zzke zzc(int code) {
        this.code = code;
        return this;
    }

    public zzke zze(long value) {
        this.value = value;
        return this;
    }

    public zzkg zzi() {
        zzkg info = new zzkg();
        info.code = code;
        info.value = value;
        return info;
    }
}
