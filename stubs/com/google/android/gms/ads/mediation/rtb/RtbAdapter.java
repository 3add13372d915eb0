/* Stand-in for the Google Mobile Ads SDK mediation API (com.google.android.gms.ads.mediation), which cannot be
 * had here: only the type, which MediationAdapterFactory checks a loaded adapter class against. */
package com.google.android.gms.ads.mediation.rtb;

import com.google.android.gms.ads.mediation.Adapter;

public abstract class RtbAdapter extends Adapter {
}
