/*
 * Concrete subclass of ads_mobile_sdk.ei1 that passes its five constructor arguments unchanged to
 * the superclass.
 */
package unnamed;

public final class BannerViewFactory extends ads_mobile_sdk.ei1 {
    public BannerViewFactory(ads_mobile_sdk.wt2 settings, ads_mobile_sdk.gd3 loader, ads_mobile_sdk.kv0 provider, nn0 scope, ads_mobile_sdk.hq0 listener) {
        super(settings, loader, provider, scope, listener);
    }
}
