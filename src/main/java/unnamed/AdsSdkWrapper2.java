/*
 * Adds no behavior: the constructor only forwards its source argument to the superclass.
 */
package unnamed;

public final class AdsSdkWrapper2 extends ads_mobile_sdk.xs0 {
    public AdsSdkWrapper2(ads_mobile_sdk.zs0 source) {
        super(source);
    }
}
