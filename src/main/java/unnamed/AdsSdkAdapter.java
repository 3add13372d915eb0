/*
 * Final xs0 subclass whose constructor only forwards its zs0 configuration to xs0.
 */
package unnamed;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class AdsSdkAdapter extends xs0 {
    public AdsSdkAdapter(zs0 config) {
        super(config);
    }
}
