/*
 * Passes its config straight to the superclass constructor and adds nothing else.
 */
package unnamed;

public final class AdSettingsWrapper extends ads_mobile_sdk.xs0 {
    public AdSettingsWrapper(ads_mobile_sdk.zs0 config) {
        super(config);
    }
}
