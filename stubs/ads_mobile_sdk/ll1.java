/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk), which
 * cannot be had here: the loader that wraps a mediation adapter (Adapter) for MediationAdapterFactory. It loads
 * nothing: load answers null (no ad). */
package ads_mobile_sdk;

import android.content.Context;

import kotlin.coroutines.Continuation;

import com.google.android.gms.ads.mediation.Adapter;

public final class ll1 implements unnamed.AdLoader3 {
    public final Adapter adapter;

    public ll1(Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object load(Context context, ia adRequest, Continuation continuation) {
        return null;
    }
}
