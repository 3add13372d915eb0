/* Stand-in for one of the Play Billing client's internal logging records (com.google.android.gms.internal
 * .play_billing, protocol buffers that the library sends to Google), which cannot be had here: only the members
 * the app calls. zzjl is a logged event; zzjj its builder. */
package com.google.android.gms.internal.play_billing;

public final class zzjl {
    public zzko details = new zzko();

    /** The event's details. */
    public zzko zze() {
        return details;
    }

    /** A builder that starts from this event. */
    public zzjj zzq() {
        zzjj builder = new zzjj();
        builder.event.details = details;
        return builder;
    }
}
