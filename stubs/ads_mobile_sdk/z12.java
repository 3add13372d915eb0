/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk), which
 * cannot be had here: the loader that wraps a legacy mediation adapter (MediationAdapter) for MediationAdapterFactory. It loads
 * nothing: load answers null (no ad). */
package ads_mobile_sdk;

import android.content.Context;

import kotlin.coroutines.Continuation;

import com.google.android.gms.ads.mediation.MediationAdapter;

public final class z12 implements unnamed.AdLoader3 {
    public final MediationAdapter adapter;

    public z12(MediationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object load(Context context, ia adRequest, Continuation continuation) {
        return null;
    }
}
