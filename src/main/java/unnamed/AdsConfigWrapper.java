/*
 * Final subclass of ads_mobile_sdk.xs0 whose constructor only hands its zs0 argument to the
 * superclass.
 */
package unnamed;

public final class AdsConfigWrapper extends ads_mobile_sdk.xs0 {

    public AdsConfigWrapper(final ads_mobile_sdk.zs0 config) {
        super(config);
    }
}
