/*
 * Adds nothing of its own: the constructor passes all nine arguments, in the same order, to the
 * superclass constructor.
 */
package unnamed;

import android.content.Context;

public final class AdsLoaderWrapper extends ads_mobile_sdk.ro {
    public AdsLoaderWrapper(Context context, AdsLoaderScope scope, AdsLoaderConfig config, ads_mobile_sdk.si0 component,
            AdsLoaderState state, ads_mobile_sdk.hq0 handler, ads_mobile_sdk.dr2 format,
            ads_mobile_sdk.f0 letItTypeMapper, ads_mobile_sdk.a2 layoutConfig) {
    super(context, scope, config, component, state, handler, format, letItTypeMapper, layoutConfig);
    }
}
