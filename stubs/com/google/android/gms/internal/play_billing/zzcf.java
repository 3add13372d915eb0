/* Stand-in for the Play Billing client's internal immutable list (com.google.android.gms.internal
 * .play_billing), which cannot be had here: only the member the app calls. */
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class zzcf {
    private zzcf() { }

    /** The empty immutable list. */
    public static List zzk() { return Collections.emptyList(); }
}
