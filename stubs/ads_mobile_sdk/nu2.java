/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk), which
 * cannot be had here: the loader that wraps a bidding mediation adapter (RtbAdapter) for MediationAdapterFactory. It loads
 * nothing: load answers null (no ad). */
package ads_mobile_sdk;

import android.content.Context;

import kotlin.coroutines.Continuation;

import com.google.android.gms.ads.mediation.rtb.RtbAdapter;

public final class nu2 implements unnamed.AdLoader3 {
    public final RtbAdapter adapter;

    public nu2(RtbAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object load(Context context, ia adRequest, Continuation continuation) {
        return null;
    }
}
