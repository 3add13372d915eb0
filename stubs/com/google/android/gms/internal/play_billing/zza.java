/* Stand-in for the Play Billing client's internal feature flags sent with a product details query (com.google.android.gms.internal.play_billing),
 * which cannot be had here: only the members the app calls. */
package com.google.android.gms.internal.play_billing;

/** Which product details features the caller understands. */
public final class zza {
    public final boolean[] flags;

    private zza(boolean[] flags) {
        this.flags = flags;
    }

    public static zza zza(boolean a, boolean b, boolean c, boolean d, boolean e, boolean f) {
        return new zza(new boolean[] {a, b, c, d, e, f});
    }
}
