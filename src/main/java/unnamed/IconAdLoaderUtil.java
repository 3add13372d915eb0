/*
 * Builds and starts icon ad loads with the Google Mobile Ads SDK. buildIconAdLoader copies an
 * IconAdRequest into an ads_mobile_sdk.id0 builder and attaches two native ad requests with the
 * same ad unit, image, AdChoices and persistence settings. It then marks the format as ICON and
 * sets the ad count. loadIconAd hands the built loader and the callback to the SDK component as an
 * e11 task. Both methods first check the ads_mobile_sdk.gt0.b flag, and when it is set they pass
 * the stopped-SDK message to e8.y instead.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.iconad.IconAdRequest;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeRequest;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class IconAdLoaderUtil {
    public static ads_mobile_sdk.gk2 buildIconAdLoader(IconAdRequest adRequest, int count) {
        if (!ads_mobile_sdk.gt0.b) {
            // The SDK component is obtained through gt0.a, together with the message about calling
            // MobileAds.initialize first.
            ads_mobile_sdk.fb0 component = (ads_mobile_sdk.fb0) (x66) ads_mobile_sdk.gt0.a
                    .a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.");
            ads_mobile_sdk.id0 loaderBuilder = new ads_mobile_sdk.id0(component.c);
            // The same request object fills all four builder fields j, k, c and b.
            loaderBuilder.j = adRequest;
            loaderBuilder.k = adRequest;
            loaderBuilder.c = adRequest;
            loaderBuilder.b = adRequest;
            NativeAd.NativeAdType type = NativeAd.NativeAdType.NATIVE;
            // Only the NATIVE type is requested. Image downloading and persistence follow the icon
            // request's own settings.
            NativeAdRequest.Builder builder = new NativeAdRequest.Builder(adRequest.getAdUnitId(), CollectionsKt.listOf(type));
            if (adRequest.isImageLoadingDisabled()) {
                builder.disableImageDownloading();
            }
            builder.setAdChoicesPlacement(adRequest.getAdChoicesPlacement());
            if (adRequest.getAdPersistenceEnabled()) {
                builder.setAdPersistenceEnabled();
            }
            p86 requestBuilder = loaderBuilder.a((NativeRequest) builder.build());
            // The second request repeats the first one's settings exactly.
            NativeAdRequest.Builder builder2 = new NativeAdRequest.Builder(adRequest.getAdUnitId(), CollectionsKt.listOf(type));
            if (adRequest.isImageLoadingDisabled()) {
                builder2.disableImageDownloading();
            }
            builder2.setAdChoicesPlacement(adRequest.getAdChoicesPlacement());
            if (adRequest.getAdPersistenceEnabled()) {
                builder2.setAdPersistenceEnabled();
            }
            return ((p86) ((p86) ((p86) requestBuilder.a(builder2.build()).a(ads_mobile_sdk.dr2.ICON)).b(false)).a(false))
                    .a(count).a().b();
        }
        e8.y("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
        // Null is returned whenever the flag is set.
        return null;
    }

    public static void loadIconAd(IconAdRequest adRequest, int count, AdLoadCallback callback) {
        // getClass throws NullPointerException for a null request or callback before any work
        // starts.
        adRequest.getClass();
        callback.getClass();
        // The loader is built before the flag check. With the flag set, the stopped message
        // therefore reaches e8.y twice, once inside the build and once below, and the loader is
        // null.
        ads_mobile_sdk.gk2 loader = buildIconAdLoader(adRequest, count);
        if (!ads_mobile_sdk.gt0.b) {
            ((ads_mobile_sdk.uc1) ((ads_mobile_sdk.fb0) (x66) ads_mobile_sdk.gt0.a
                    .a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")).T2.get())
                    .a((Function1) new ads_mobile_sdk.e11(loader, callback, null));
            return;
        }
        e8.y("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
    }
}
