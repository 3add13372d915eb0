package unnamed;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class AdsSdkBridge extends xs0 {
    public AdsSdkBridge(zs0 config) {
        super(config);
    }
}
