/* Stand-in for one of the Play Billing client's internal logging records (com.google.android.gms.internal
 * .play_billing, protocol buffers that the library sends to Google), which cannot be had here: only the members
 * the app calls. zzku builds a zzkw. */
package com.google.android.gms.internal.play_billing;

public final class zzku {
    final zzkw record = new zzkw();

    public zzku zzp(zzkg clientInfo) {
        record.clientInfo = clientInfo;
        return this;
    }

    public zzku zzd(zzka action) {
        record.action = action.action;
        return this;
    }

    public zzku zza(zzjl event) {
        record.event = event;
        return this;
    }

    public zzku zzb(zzjp historyEvent) {
        record.historyEvent = historyEvent;
        return this;
    }

    public zzku zzq(zzlg purchaseEvent) {
        record.purchaseEvent = purchaseEvent;
        return this;
    }

    public zzkw zzi() {
        return record;
    }
}
