/* Stand-in for the Play Billing client's internal precondition checks (com.google.android.gms.internal.play_billing),
 * which cannot be had here: only the member the app calls. */
package com.google.android.gms.internal.play_billing;

/** Argument checks. */
public final class zzbl {
    private zzbl() {
    }

    /** checkNotNull: the value, or a NullPointerException with the message when it is null. */
    public static <T> T zzc(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
