/*
 * Wraps a ya1 ad in a banner load result, or logs a failure and returns null while gt0.b is set.
 * The coroutine context is fetched through gt0.a before any banner work. On the main thread hr2 is
 * built directly; on other threads l91 runs through AsyncRunner with that context.
 */
package unnamed

import ads_mobile_sdk.bl
import ads_mobile_sdk.fb0
import ads_mobile_sdk.gt0
import ads_mobile_sdk.hr2
import ads_mobile_sdk.l91
import ads_mobile_sdk.ya1
import android.os.Looper
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoadResult
import java.util.Objects
import kotlin.coroutines.CoroutineContext

class NativeBannerLoader {

    public suspend fun loadBanner(ad: ya1): NativeAdLoadResult? {
        if (gt0.b) {
            ErrorLogger.fail("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.")
            return null
        }
        val invoke = (gt0.a.a(
            "MobileAds.initialize must be called before using the Google Mobile Ads SDK."
        ) as fb0).w
            .get() as CoroutineContext
        val bannerView: hr2
        // Comparing loopers detects the main thread, and only there is ad.k added to the new
        // bannerView here.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            val size = ad.k()
            val context = ad.k.context
            bannerView = hr2(Objects.requireNonNull(context), size)
            bannerView.addView(ad.k)
        } else {
            val l91 = l91(ad, null)
            bannerView = AsyncRunner.runWithContext(invoke, l91) as hr2
        }
        val bl1 = bl(ad, bannerView)
        val bannerAdSuccess = NativeAdLoadResult.BannerAdSuccess(bl1)

        return bannerAdSuccess
    }
}
