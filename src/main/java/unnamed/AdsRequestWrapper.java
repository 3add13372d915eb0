/*
 * Final xs0 subclass; its constructor only hands the zs0 config upward.
 */
package unnamed;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class AdsRequestWrapper extends xs0 {
    public AdsRequestWrapper(zs0 adSdkConfig) {
        super(adSdkConfig);
    }
}
