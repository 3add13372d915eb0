/* Stand-in for the Google Play Billing library's BillingFlowParams.Builder, which cannot be had here: what
 * a purchase flow (ns.X) is started with. SwitchableHolder.onResult hands it the product params that
 * SwitchableHolder kind 7 builds. */
package unnamed;

import java.util.List;

/** Collects the product params of one purchase flow. */
public final class FlowParamsBuilder {
    public List paramsList;

    public FlowParamsBuilder setParamsList(List paramsList) {
        this.paramsList = paramsList;
        return this;
    }

    /** The flow's parameters: the product params list. */
    public List build() {
        return paramsList;
    }
}
