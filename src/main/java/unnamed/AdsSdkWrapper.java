/*
 * Final subclass whose only code passes its configuration object to the superclass constructor.
 */
package unnamed;

public final class AdsSdkWrapper extends ads_mobile_sdk.xs0 {
    public AdsSdkWrapper(ads_mobile_sdk.zs0 adSdkConfig) {
        super(adSdkConfig);
    }
}
