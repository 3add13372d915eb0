/* Stand-in for one of the Play Billing client's internal logging records (com.google.android.gms.internal
 * .play_billing, protocol buffers that the library sends to Google), which cannot be had here: only the members
 * the app calls. zzjq builds a zzju. */
package com.google.android.gms.internal.play_billing;

public final class zzjq {
    final zzju result = new zzju();

    public zzjq zzp(int responseCode) {
        result.responseCode = responseCode;
        return this;
    }

    public zzjq zzb(String debugMessage) {
        result.debugMessage = debugMessage;
        return this;
    }
}
