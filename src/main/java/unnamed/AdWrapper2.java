/*
 * Final subclass of xs0 that passes its zs0 config unchanged to the superclass constructor.
 */
package unnamed;

public final class AdWrapper2 extends ads_mobile_sdk.xs0 {
    public AdWrapper2(ads_mobile_sdk.zs0 config) {
        super(config);
    }
}
