/* Stand-in for one of the Play Billing client's internal logging records (com.google.android.gms.internal
 * .play_billing, protocol buffers that the library sends to Google), which cannot be had here: only the members
 * the app calls. zzkw is the record sent for one log entry; zzku its builder. zzQ gives its bytes. */
package com.google.android.gms.internal.play_billing;

public final class zzkw {
    public zzkg clientInfo;
    public zzkd action;
    public zzjl event;
    public zzjp historyEvent;
    public zzlg purchaseEvent;

    public static zzku zza() {
        return new zzku();
    }

    /** The serialised record: the stand-in has no wire format, so it is empty. */
    public byte[] zzQ() {
        return new byte[0];
    }
}
