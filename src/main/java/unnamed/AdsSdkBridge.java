/*
 * Adds nothing to its superclass; the constructor only forwards the given parent.
 */
package unnamed;

public final class AdsSdkBridge extends ads_mobile_sdk.xs0 {
    public AdsSdkBridge(ads_mobile_sdk.zs0 parent) {
        super(parent);
    }
}
