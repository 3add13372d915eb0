/*
 * Final subclass of ads_mobile_sdk.xs0 that passes its config straight to the parent.
 */
package unnamed;

/**
 * 广告 SDK
 */
public final class BaseAdsWrapper extends ads_mobile_sdk.xs0 {
    public BaseAdsWrapper(ads_mobile_sdk.zs0 config) {
        super(config);
    }
}
