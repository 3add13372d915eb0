/*
 * Concrete subclass of ads_mobile_sdk.xs0 that only forwards its config to the superclass
 * constructor.
 */
package unnamed;

public final class AdsViewHolderWrapper extends ads_mobile_sdk.xs0 {

  public AdsViewHolderWrapper(ads_mobile_sdk.zs0 config) {
    super(config);
  }
}
