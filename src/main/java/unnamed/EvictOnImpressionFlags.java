/*
 * Exposes one boolean setting, keyed by its flag name, and passes FALSE as the default to the
 * inherited call.
 */
package unnamed;

import ads_mobile_sdk.do_;

public final class EvictOnImpressionFlags extends do_ {
    public final boolean shouldEvictAdOnImpression() {
        Boolean bool = Boolean.FALSE;
        return (Boolean) a("gads:pc:evict_ad_on_impression", bool, do_.b);
    }

    public EvictOnImpressionFlags(FlagProvider provider) {
        super(provider);
    }

}
