/* Stand-in for the Play Billing client's internal immutable list (com.google.android.gms.internal
 * .play_billing), which cannot be had here: only the member the app calls. */
package com.google.android.gms.internal.play_billing;

public final class zzcf {
    private zzcf() { }

    /** The empty immutable list (an AbstractList, as BillingManager keeps it). */
    public static zzca zzk() { return zzca.zzk(); }
}
