/* Stand-in for one of the Play Billing client's internal logging records (com.google.android.gms.internal
 * .play_billing, protocol buffers that the library sends to Google), which cannot be had here: only the members
 * the app calls. zzjp is a logged event without a result. */
package com.google.android.gms.internal.play_billing;

public final class zzjp {
}
