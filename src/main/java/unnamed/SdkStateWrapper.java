/*
 * A final subclass of xs0 whose constructor passes the zs0 config to super.
 */
package unnamed;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class SdkStateWrapper extends xs0 {
    public SdkStateWrapper(zs0 config) {
        super(config);
    }
}
