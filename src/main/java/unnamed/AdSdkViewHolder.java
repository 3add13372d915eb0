/*
 * A final subclass of ads_mobile_sdk.ei1 whose only constructor forwards its five arguments to the
 * superclass unchanged and adds no behavior.
 */
package unnamed;

public final class AdSdkViewHolder extends ads_mobile_sdk.ei1 {
    public AdSdkViewHolder(
            ads_mobile_sdk.wt2 adLoader,
            ads_mobile_sdk.gd3 adRequest,
            ads_mobile_sdk.kv0 adConfig,
            CoroutineScope coroutineScope,
            ads_mobile_sdk.hq0 flowBuilder) {
        super(adLoader, adRequest, adConfig, coroutineScope, flowBuilder);
    }
}
