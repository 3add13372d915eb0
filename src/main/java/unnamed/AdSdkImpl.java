package unnamed;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

/**
 * Passes the zs0 config to xs0's constructor; close() releases the ad through its target.
 */
public final class AdSdkImpl extends xs0 {
    /**
     * Order kept: b() runs before the static call on the field.
     */
    public final void close() {
        b();
        ads_mobile_sdk.n7 target = (ads_mobile_sdk.n7) this.b;
        ads_mobile_sdk.n7.C(target, ads_mobile_sdk.ti2.e);
    }

    public AdSdkImpl(zs0 config) {
        super(config);
    }
}
