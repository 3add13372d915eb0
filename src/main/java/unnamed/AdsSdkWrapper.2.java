package unnamed;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

/**
 * Adds no behavior; the config is passed straight to the superclass.
 */
public final class AdsSdkWrapper extends xs0 {
    public AdsSdkWrapper(zs0 adSdkConfig) {
        super(adSdkConfig);
    }
}
