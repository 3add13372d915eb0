/*
 * Declares the two calls a caller uses to obtain an ad request and a banner ad.
 */
package unnamed;

public interface AdProvider {
    ads_mobile_sdk.gk2 getAdRequest();

    ads_mobile_sdk.t41 getBannerAd();
}
