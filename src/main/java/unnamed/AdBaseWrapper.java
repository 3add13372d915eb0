/*
 * Final subclass whose constructor only hands the SDK configuration to its superclass.
 */
package unnamed;

public final class AdBaseWrapper extends ads_mobile_sdk.xs0 {
    public AdBaseWrapper(ads_mobile_sdk.zs0 adSdkConfig) {
        super(adSdkConfig);

    }

}
