/* Stand-in for one of the Play Billing client's internal logging records (com.google.android.gms.internal
 * .play_billing, protocol buffers that the library sends to Google), which cannot be had here: only the members
 * the app calls. zzkg is the client information sent with every log record, zzke its builder. */
package com.google.android.gms.internal.play_billing;

public final class zzkg {
    public int code;
    public long value;

    /** A builder that starts from this record. */
    public zzke zzq() {
        zzke builder = new zzke();
        builder.code = code;
        builder.value = value;
        return builder;
    }
}
