/*
 * Final subclass of ads_mobile_sdk.xs0 that hands its zs0 configuration straight to the superclass
 * constructor.
 */
package unnamed;

public final class SdkRequestWrapper extends ads_mobile_sdk.xs0 {

    public SdkRequestWrapper(ads_mobile_sdk.zs0 config) {
        super(config);
    }
}
