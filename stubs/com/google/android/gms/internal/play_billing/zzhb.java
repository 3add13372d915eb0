/* Stand-in for the Play Billing client's internal exception (com.google.android.gms.internal
 * .play_billing), which cannot be had here: only the constructor the app calls. */
package com.google.android.gms.internal.play_billing;

public class zzhb extends Exception {
    public zzhb(String message) {
        super(message);
    }
}
