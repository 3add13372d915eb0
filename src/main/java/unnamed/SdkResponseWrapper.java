/*
 * Final xs0 subclass that adds nothing and only forwards its zs0 configuration to the superclass
 * constructor.
 */
package unnamed;

public final class SdkResponseWrapper extends ads_mobile_sdk.xs0 {

    public SdkResponseWrapper(ads_mobile_sdk.zs0 config) {
        super(config);
    }
}
