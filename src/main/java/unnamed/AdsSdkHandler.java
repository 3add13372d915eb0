/*
 * Declares nothing of its own; the constructor passes its parent straight to the superclass.
 */
package unnamed;

public final class AdsSdkHandler extends ads_mobile_sdk.xs0 {
    public AdsSdkHandler(ads_mobile_sdk.zs0 parent) {
        super(parent);
    }
}
