/* Stand-in for one of the Play Billing client's internal logging records (com.google.android.gms.internal
 * .play_billing, protocol buffers that the library sends to Google), which cannot be had here: only the members
 * the app calls. zzjj builds a zzjl. */
package com.google.android.gms.internal.play_billing;

public final class zzjj {
    final zzjl event = new zzjl();

    public zzjj zzd(zzko details) {
        event.details = details;
        return this;
    }

    public zzjl zzi() {
        return event;
    }
}
