/*
 * Subclass of xs0 that only passes its zs0 config to super.
 */
package unnamed;

public final class AdRequestWrapper3 extends ads_mobile_sdk.xs0 {
    public AdRequestWrapper3(ads_mobile_sdk.zs0 config) {
        super(config);
    }
}
