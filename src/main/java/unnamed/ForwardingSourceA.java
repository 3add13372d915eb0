/*
 * Subclass of the SDK base class that only passes its configuration to the super constructor.
 */
package unnamed;

public final class ForwardingSourceA extends ads_mobile_sdk.xs0 {
    public ForwardingSourceA(ads_mobile_sdk.zs0 config) {
        super(config);
    }
}
