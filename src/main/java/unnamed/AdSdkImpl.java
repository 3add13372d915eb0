package unnamed;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

/**
 * Adds nothing to xs0 and only passes the zs0 config to its constructor.
 */
public final class AdSdkImpl extends xs0 {

    public AdSdkImpl(zs0 config) {
        super(config);
    }
}
