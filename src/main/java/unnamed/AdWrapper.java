/*
 * Passes its `zs0` config straight to the superclass constructor and adds nothing else.
 */
package unnamed;

public final class AdWrapper extends ads_mobile_sdk.xs0 {
    public AdWrapper(ads_mobile_sdk.zs0 config) {
        super(config);
    }
}
