/*
 * Adds nothing beyond handing the loader to the xs0 superclass constructor.
 */
package unnamed;

public final class ForwardingAdWrapper extends ads_mobile_sdk.xs0 {
    public ForwardingAdWrapper(ads_mobile_sdk.zs0 adLoader) {
        super(adLoader);
    }
}
