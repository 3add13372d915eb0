/* Stand-in for one of the Play Billing client's internal logging records (com.google.android.gms.internal
 * .play_billing, protocol buffers that the library sends to Google), which cannot be had here: only the members
 * the app calls. zzjz is where a logged event started. */
package com.google.android.gms.internal.play_billing;

public enum zzjz {
    BROADCAST_ACTION_UNSPECIFIED,
    IN_APP_BILLING_RESULT_UPDATE_ACTION
}
