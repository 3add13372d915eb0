/* Stand-in for one of the Play Billing client's internal logging records (com.google.android.gms.internal
 * .play_billing, protocol buffers that the library sends to Google), which cannot be had here: only the members
 * the app calls. zzld is a logged broadcast. */
package com.google.android.gms.internal.play_billing;

public final class zzld {
}
