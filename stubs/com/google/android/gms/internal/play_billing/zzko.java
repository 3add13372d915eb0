/* Stand-in for one of the Play Billing client's internal logging records (com.google.android.gms.internal
 * .play_billing, protocol buffers that the library sends to Google), which cannot be had here: only the members
 * the app calls. zzko is the details of a logged event, and builds its own copies. */
package com.google.android.gms.internal.play_billing;

public final class zzko {
    public boolean flag;

    public zzko zza(boolean flag) {
        this.flag = flag;
        return this;
    }

    /** A copy to change. */
    public zzko zzq() {
        return new zzko().zza(flag);
    }
}
