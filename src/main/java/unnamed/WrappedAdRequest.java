/*
 * Passes its configuration straight to the superclass and adds no behaviour.
 */
package unnamed;

public final class WrappedAdRequest extends ads_mobile_sdk.xs0 {
  
  public WrappedAdRequest(ads_mobile_sdk.zs0 config) {
    super(config);
  }
}
