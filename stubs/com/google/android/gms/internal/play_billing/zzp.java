/* Stand-in for the Play Billing client's internal completer (com.google.android.gms.internal.play_billing),
 * which cannot be had here: it keeps the value it is completed with. */
package com.google.android.gms.internal.play_billing;

public class zzp {
    public Object value;

    /** Completes with the given value. */
    public boolean zzb(Object value) {
        this.value = value;
        return true;
    }
}
